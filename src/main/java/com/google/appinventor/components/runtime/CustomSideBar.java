/*
 * Builds a navigation drawer at runtime. SideMenu wraps the main body view in a drawer layout
 * built by activity_main.layout, puts the side bar view into the drawer's list as its only row,
 * and replaces the contents of a host arrangement with the result. The drawer and its list are
 * kept in fields so the open, close and lock calls can act on them later; each of those does
 * nothing until SideMenu has run. The context, container, color and width are static, so every
 * instance shares them and the last write wins.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.google.appinventor.components.runtime.layout.activity_main;
import com.google.appinventor.components.runtime.layout.isReple;

@DesignerComponent(version = 1,
    nonVisible = true,
    iconName = "images/sidebar.png",
    category = ComponentCategory.USERINTERFACE,
    description = "<p>CustomSideBar Component</p>")

@SimpleObject
@UsesPermissions(permissionNames =
    "android.permission.INTERNET,"
        + "android.permission.ACCESS_NETWORK_STATE")
@UsesLibraries(libraries = "drawerlayout.jar,viewdraghelper.jar")

public class CustomSideBar extends AndroidNonvisibleComponent implements Component{

  private DrawerLayout mDrawerLayout;
  private ListView mDrawerList;
  public static Context context;
  private ActionBarDrawerToggle mDrawerToggle;
  public Activity activity;
  public static ComponentContainer container;
  public static int background = Color.WHITE;
  public static int width = 300;

  /**
   * Sets isReple.isRepl when the form is a ReplForm; the flag is static, and nothing here clears
   * it for later forms.
   */
  public CustomSideBar(ComponentContainer container) {
    super(container.$form());
    CustomSideBar.container = container;
    CustomSideBar.context = container.$context();

    this.activity = container.$context();


    if(container.$form() instanceof ReplForm)
    {
      isReple.isRepl = true;
    }
  }

  @SimpleFunction
  public void SideMenu(final AndroidViewComponent layoutId, final AndroidViewComponent sideBar, final AndroidViewComponent main_body){

    // The main body here, and the side bar later, are detached from their current parents first,
    // because a view that already has a parent cannot be added to another.
    if(main_body.getView().getParent() != null)
    {
      ViewGroup parent = (ViewGroup) main_body.getView().getParent();
      parent.removeView(main_body.getView());
    }

    View v;

    v  =new activity_main.layout(context,main_body.getView());

    // The drawer and its list are found by tag inside the new layout; if a tag is not there,
    // findViewWithTag returns null and the field becomes null.
    this.mDrawerLayout = (DrawerLayout) v.findViewWithTag("drawer_layout");
    this.mDrawerList = (ListView) v.findViewWithTag("left_drawer");


    // Single-row adapter that hosts the side bar view inside the drawer list
    ListAdapter adapter = new BaseAdapter() {

      Object mObj = new Object();

      @Override
      public int getCount() {
        // Exactly one row, and its view is the side bar itself.
        return 1;
      }

      @Override
      public Object getItem(int position) {
        return mObj;
      }

      @Override
      public long getItemId(int position) {
        return position;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
        // The side bar view is handed out only when no recycled view exists; later calls return
        // the recycled view, which is the side bar again.
        if (convertView == null) {

          if(sideBar.getView().getParent() != null )
          {
            ViewGroup parent2 = (ViewGroup) sideBar.getView().getParent();
            parent2.removeView(sideBar.getView());

          }
          convertView = sideBar.getView();
        }
        return convertView;
      }
    };


    this.mDrawerList.setAdapter(adapter);
    this.mDrawerLayout = (DrawerLayout) v.findViewWithTag("drawer_layout");

    View view = layoutId.getView();

    ViewGroup viewGroup =  (ViewGroup) view;
    // The host's previous children are dropped so the drawer fills it alone; layoutId must wrap a
    // ViewGroup or the cast above throws ClassCastException.
    viewGroup.removeAllViews();
    viewGroup.addView(v);

  }

  @SimpleFunction
  public void Close_SideBar(){

    if (mDrawerLayout != null) {
      mDrawerLayout.closeDrawer(mDrawerList);
    }

  }

  @SimpleFunction
  public void Open_SideBar(){
    if (mDrawerLayout != null) {
      mDrawerLayout.openDrawer(mDrawerList);
    }


  }


  @SimpleFunction
  public void Unlockd_SideBar(){
    if (mDrawerLayout != null) {

      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

    }



  }

  @SimpleFunction
  public void Locked_SideBar(){
    if (mDrawerLayout != null) {

      // LOCK_MODE_LOCKED_CLOSED shuts the drawer and stops the user from swiping it open.
      mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

    }

  }


  public void Dordero(boolean isRepl) {

    isReple.appInventor = true;
  }


  @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_COLOR,defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE)
  @SimpleProperty
  public void Background_Color(int colorValue){
    // Only stored in the shared static field; this setter does not apply the value to an existing
    // drawer.
    background = colorValue;
  }

  @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER,defaultValue = "300")
  @SimpleProperty
  public void SideBar_Width(int value){
    width = value;
  }

}
