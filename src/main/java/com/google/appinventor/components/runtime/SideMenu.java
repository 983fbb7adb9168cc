/*
 * Builds a left and/or right slide-out menu over the current activity, and turns its item clicks,
 * its open and close callbacks and its state into App Inventor events and blocks. Left_Menu,
 * Right_Menu and their Custom_ variants store the content and schedule setUpMenu for 700 ms later.
 * The one_time flag lets the first scheduled run build a single Menu, and the runs after it skip.
 * Style values and the built Menu live in public static fields, so every instance shares them.
 * Most blocks first check that the Menu exists, so they do nothing before the delayed build has
 * run.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.sidebar.Menu;
import com.google.appinventor.components.runtime.sidebar.MenuItem;
import com.google.appinventor.components.runtime.sidebar.isReple;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.List;

/**
 * Non-visible component that is itself the click listener for every generated menu item and the
 * touch listener that forwards touches to the Menu.
 */
@DesignerComponent(version = 1,
    description = "<p>Left Right Side Menu Component</p>",
    category = ComponentCategory.UIE,
    nonVisible = true,
    iconName = "images/sidemenu.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public final class SideMenu extends AndroidNonvisibleComponent implements Component,OnClickListener,OnTouchListener {
   
    private Context context;
    /**
     * The visibility flags gate Open_Left_Menu and Open_Right_Menu; Menu_Disable and the mode
     * blocks set them together with the swipe settings.
     */
    public boolean menu_visible=true,left_visible=true,right_visible=true,menu_swich=true;
    @SuppressWarnings("FieldCanBeLocal")
	private ComponentContainer container;
    /**
     * Record that item lists were given through Left_Menu or Right_Menu, and tell onClick which
     * list to search.
     */
    public boolean left,right;
    private final Activity activity;
    /**
     * Titles and icons are parallel arrays: entry i of each becomes menu item i, so each icon
     * array needs at least as many entries as its title array.
     */
    String[] left_tittle,left_icon,right_tittle,right_icon;
    /**
     * Set while a side has item lists waiting to be built; setUpMenu builds that side only while
     * its flag is set and then clears it, and the custom-layout calls clear it, so setUpMenu adds
     * no item list for that side.
     */
    private boolean  onetime_left,onetime_right;
    /**
     * Static, so the font and every style field below are shared by all SideMenu instances;
     * setting one on any instance changes it for all of them.
     */
    public static Typeface fontCustom;
    List<MenuItem> left_list,right_list;
    public static Drawable background_gradient ;
    public static  boolean left_manu,right_manu,left_side_custom,right_side_custom,bg_image,bg_color,bg_gradient;
    /**
     * The single live Menu, replaced by each run of setUpMenu and null until the first delayed
     * build.
     */
    public static com.google.appinventor.components.runtime.sidebar.Menu resideMenu;
    /**
     * Forwards the Menu's open and close callbacks to the onOpen_Menu and onClose_Menu events of
     * this instance.
     */
    private Menu.OnMenuListener menuListener = new Menu.OnMenuListener() {
        @Override
        public void openMenu() { onOpen_Menu(); }
        @Override
        public void closeMenu() { onClose_Menu(); }
    };
    public static float tv_title_size=18 ;
    public static int tv_title_panding=10,tv_title_color=Color.WHITE,icon_size=30,icon_color=Color.WHITE;
    public static boolean material_icon=true;
    /**
     * Set by each constructor to the newest instance; the static onChange_Menu event is dispatched
     * on it.
     */
    public static Component component;
    public static int left_menu_width=200,right_menu_width=200;
    /**
     * Guard shared by the delayed runnables: each content call sets it, and the first runnable to
     * fire builds the menu and clears it.
     */
    public static boolean one_time=true;
    public static String background_image="";
    public static int background_color= -13408513;
  
    /**
     * Casts the context to Activity because setUpMenu attaches the Menu to it. Also resets the
     * shared custom-layout flags and one_time, so a new instance starts with no custom sides.
     */
    public SideMenu(final ComponentContainer container) {
        super(container.$form());
        this.container = container;
        context = (Context) container.$context();
        activity = (Activity) container.$context();
        component = this;
        menu_swich = true;
        left_side_custom = false;
        right_side_custom = false; 
        // Custom_Fonts checks this REPL flag to load fonts from a file path instead of from
        // packaged assets.
        if(form instanceof ReplForm){
            isReple.isRepl = true;
        }  
        one_time = true;  left = false; right = false;  onetime_left = false; onetime_right = false;
    }
   
    /* #------------------------------------------------------------------------------------------------------------------------------------------------------------------------ 
                                                                                       Design
     #-------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    /**
     * Specifies the Color of Main Text
     *
     * @param tv_title_color
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.
            PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE)
    @SimpleProperty
    public void Tittle_Color(int tv_title_color) { this.tv_title_color = tv_title_color;
    }
    /**
     * Specifies the Color of Text Icon
     *
     * @param icon_color
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.
            PROPERTY_TYPE_COLOR, defaultValue = Component.DEFAULT_VALUE_COLOR_WHITE)
    @SimpleProperty
    public void Icon_Color(int icon_color) { this.icon_color = icon_color;
    }

    /**
     * Specifies the Size of Main Text
     *
     * @param tv_title_size
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_FLOAT, defaultValue = "18")
    @SimpleProperty
    public void Tittle_Size(float tv_title_size) {
        this.tv_title_size = tv_title_size;
    }
    /**
     * Specifies the Size Text Icon
     *
     * @param icon_size
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "30")
    @SimpleProperty
    public void Icon_Size(int icon_size) {
        this.icon_size = icon_size;
    }
    /**
     * Specifies the Width Of Left Side Menu
     *
     * @param left_menu_width
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "200")
    @SimpleProperty
    public void Left_Width(int left_menu_width) {
        this.left_menu_width = left_menu_width;
    }
    /**
     * Specifies the Width Of Right Side Menu
     *
     * @param right_menu_width
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "200")
    @SimpleProperty
    public void Right_Width(int right_menu_width) {
        this.right_menu_width = right_menu_width;
    }
    /**
     * Specifies Text Panding
     *
     * @param tv_title_panding
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_INTEGER, defaultValue = "10")
    @SimpleProperty
    public void Tittle_Panding(int tv_title_panding) {
        this.tv_title_panding = tv_title_panding;
    }
    /**
     * Specifies the Custom Font
     *
     * @param font
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(editorType = DesignerProperty.PROPERTY_TYPE_ASSET, defaultValue = "")
    @SimpleProperty
    public void Custom_Fonts(String font) {
        // The font source depends on the run mode. In the REPL the asset name is appended to one
        // of two path prefixes on isReple, picked by isReple.appInventor (set by Dordero); in a
        // built app it is read from the app's assets. Any failure, such as a missing file, falls
        // back to Typeface.DEFAULT.
        try {
            if(isReple.isRepl){
                if(isReple.appInventor) {
                    fontCustom = Typeface.createFromFile(isReple.parth_appInventor + font);
                }else{
                    fontCustom = Typeface.createFromFile(isReple.parth_dordero + font);
                }
            }else{
                fontCustom = Typeface.createFromAsset(context.getAssets(), font);
            }
        } catch (final Exception e) { fontCustom = Typeface.DEFAULT; }
    }
    /**
     * SetShadow Side Menu
     *
     * @param visible
     */
    @SuppressWarnings("UnusedDeclaration")
    @SimpleProperty
    public void setShadowVisible(boolean visible) {
        // Before the delayed build there is no Menu, so the call is ignored rather than stored.
        if (resideMenu != null) {
            resideMenu.setShadowVisible(visible);
        }
    }
    /**
     * Add Items To Left Side Menu
     *
     * @param tittle
     * @param icon
     */
    @SimpleFunction()
    public void Left_Menu(final YailList tittle, final YailList icon) {
        // Re-arming one_time lets this call's runnable build the menu even after an earlier build
        // cleared it.
        one_time = true;
        onetime_left = true;
        left_tittle = tittle.toStringArray();
        left_icon = icon.toStringArray();
        left = true;
        // A Handler created this way runs its runnables on the calling thread's looper after the
        // delay. Example: Left_Menu at 0 ms and Right_Menu at 100 ms schedule runs at 700 and 800
        // ms. The 700 ms run sees one_time set, builds both sides and clears it, and the 800 ms
        // run does nothing.
        final Handler handler = new Handler() ;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (one_time){
                    setUpMenu();
                    one_time = false;
                }
            }
        }, 700);
    }
    /**
     * Add Custom Layout To Left Side Menu
     *
     * @param layout
     */
    @SimpleFunction()
    public void Custom_Left_Menu(final AndroidViewComponent layout) {
        one_time = true;
        left_side_custom  = true;
        onetime_left = false;
        // Android lets a view have only one parent, so the layout is detached from its current
        // arrangement before it is handed to the Menu.
        if (layout.getView().getParent() != null) {
            ((ViewGroup) layout.getView().getParent()).removeView(layout.getView());
        }
        // A static call, so it works while resideMenu is still null.
        Menu.Custom_Left(layout.getView());
        final Handler handler = new Handler() ;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (one_time){
                    setUpMenu();
                    one_time  = false;
                }
            }
        }, 700);
    }  
    /**
     * Add Items To Right Side Menu
     *
     * @param tittle
     * @param icon
     */
    @SimpleFunction()
    public void Right_Menu(final YailList tittle, final YailList icon) {
        // Same scheduling as Left_Menu, for direction 1.
        one_time = true;
        onetime_right = true;
        right_tittle = tittle.toStringArray();
        right_icon = icon.toStringArray();
        right = true;
        final Handler handler = new Handler() ;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (one_time){
                    setUpMenu();
                    one_time  = false;
                }
            }
        }, 700);
    }
    /**
     * Add Custom Layout To Right Side Menu
     *
     * @param layout
     */
    @SimpleFunction()
    public void Custom_Right_Menu(final AndroidViewComponent layout) {
        one_time = true;
        right_side_custom  = true;
        onetime_right = false;
        if (layout.getView().getParent() != null) {
            ((ViewGroup) layout.getView().getParent()).removeView(layout.getView());
        }
        Menu.Custom_Right(layout.getView());
        final Handler handler = new Handler() ;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (one_time){
                    setUpMenu();
                    one_time  = false;
                }
            }
        }, 700);
    }
    /**
     * Marks the app as running from the App Inventor server; the argument is ignored
     * @param mode
     */
    public void Dordero(boolean mode){ isReple.appInventor = true; }
    /**
     * Specifies if the Text Icon Is Material Icon
     *
     * @param icon_material
     */
    @SuppressWarnings("UnusedDeclaration")
    @DesignerProperty(defaultValue = "True", editorType = DesignerProperty.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty()
    public void Material_Icon(final boolean icon_material){
        material_icon = icon_material;
    }
    /**
     * Open Left Side Menu
     */
    @SuppressWarnings("UnusedDeclaration")
    @SimpleFunction()
    public void Open_Left_Menu() {
        // direction 0 is the left menu
        if (resideMenu != null) if (menu_visible) if (left_visible) resideMenu.openMenu(0);
    }
    /**
     * Open Right Side Menu
     */
    @SuppressWarnings("UnusedDeclaration")
    @SimpleFunction()
    public void Open_Right_Menu() {
        // direction 1 is the right menu
        if (resideMenu != null) if (menu_visible)  if (right_visible) resideMenu.openMenu(1);
    }
    @SimpleEvent()
    public void onClick_Left_Item(int position) { EventDispatcher.dispatchEvent(this, "onClick_Left_Item", position);}
    @SimpleEvent()
    public void onClick_Right_Item(int position) { EventDispatcher.dispatchEvent(this, "onClick_Right_Item", position);}
    @SimpleEvent()
    public void onOpen_Menu() { EventDispatcher.dispatchEvent(this, "onOpen_Menu"); }
    /**
     * Static, so it dispatches on the component field, which holds the most recently constructed
     * SideMenu.
     */
    @SimpleEvent()
    public static void onChange_Menu() { EventDispatcher.dispatchEvent(component, "onChange_Menu");  }
    @SimpleEvent()
    public void onClose_Menu() { EventDispatcher.dispatchEvent(this, "onClose_Menu");  }
    /* #------------------------------------------------------------------------------------------------------------------------------------------------------------------------ 
                                                                                       library
    #-------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    private void setUpMenu() {
        // Creates and attaches a fresh Menu on each run, so content calls made after the first
        // build produce a new Menu from the current fields.
        resideMenu = new Menu(context);
        resideMenu.attachToActivity(activity);
        resideMenu.setMenuListener(menuListener);
        resideMenu.setUse3D(true);
        // Background precedence is image, then colour, then gradient; with no flag set it still
        // uses background_color.
        if (bg_image){  resideMenu.setBackground_Image(isReple.mode(context,background_image)); }
        else if (bg_color){  resideMenu.setBackground_Color(background_color); }
        else if (bg_gradient){  resideMenu.setBackground_Gradient(background_gradient); }
        else{ resideMenu.setBackground_Color(background_color); }
        resideMenu.setScaleValue(0.6f);
        if(onetime_left){
            left_list = new ArrayList<MenuItem>();
            // Item i is built from title i and icon i, with the icon passed both as given and
            // through isReple.mode, and is wired to this.onClick. An empty title list adds no
            // items and never calls setMenuItems.
            for (int i = 0; i < left_tittle.length; i++) {
                left_list.add(i,
                        new MenuItem(context, left_icon[i],isReple.mode(context,left_icon[i]),  left_tittle[i]));
                left_list.get(i).setOnClickListener(this);
                // Called once per item with the growing list, so the last call passes the complete
                // list; three titles give calls with one, two and three items.
                resideMenu.setMenuItems(left_list, 0);
            }
            // Clearing the flag keeps a later build from adding this side's items again unless
            // Left_Menu is called again.
            onetime_left=false;
        }
        if(onetime_right){
            right_list = new ArrayList<MenuItem>();
            for (int i = 0; i < right_tittle.length; i++) {
                right_list.add(i,
                        new MenuItem(context, right_icon[i],isReple.mode(context,right_icon[i]),  right_tittle[i]));
                right_list.get(i).setOnClickListener(this);
                resideMenu.setMenuItems(right_list, 1);
            }
            onetime_right=false;
        }
    }
    /* #------------------------------------------------------------------------------------------------------------------------------------------------------------------------ 
                                                                                   Blocks
    #-------------------------------------------------------------------------------------------------------------------------------------------------------------------------*/
    @SimpleFunction()
    public boolean Left_Menu_Open() { return left_manu; }
    @SimpleFunction()
    public boolean Right_Menu_Open() { return right_manu; }
    /**
     * False before the delayed build has created the Menu.
     */
    @SimpleFunction()
    public boolean isOpened() { return resideMenu != null && resideMenu.isOpened(); }
    @SimpleFunction()
    public void Close_Menu() { if (resideMenu != null) resideMenu.closeMenu(); }
    @Override
    public void onClick(final View v) {
        // Matches the clicked view by identity against each list. The reported position is
        // 0-based, so the third left item fires onClick_Left_Item(2). The menu is closed after any
        // click.
        if(left){ for(int i = 0 ;i <left_list.size(); i++){ if ( v ==left_list.get(i)){ onClick_Left_Item(i); } } }
        if(right){  for(int i = 0 ;i <right_list.size(); i++){ if ( v ==right_list.get(i)){ onClick_Right_Item(i); } }  }
        resideMenu.closeMenu();
    }
    @SimpleFunction()
    public void Menu_Disable(){
        if (resideMenu != null) {
            // Clearing first and then disabling both directions (0 left, 1 right) leaves no swipe
            // direction enabled, and the visibility flags make the open blocks no-ops too.
            menu_swich=true;
            resideMenu.setSwipeDirectionDisable_Clear();
            resideMenu.setSwipeDirectionDisable(0);
            resideMenu.setSwipeDirectionDisable(1);
            menu_visible=false;
            left_visible=false;
            right_visible=false;
        }
    }
    @SimpleFunction()
    public void Left_Mode(){
        if (resideMenu != null) {
            resideMenu.setSwipeDirectionDisable_Clear();
            // Disables only direction 1, so swipes can open the left menu but not the right one.
            resideMenu.setSwipeDirectionDisable(1);
            menu_visible=true;
            left_visible=true;
            right_visible=false;
        }
    }
    @SimpleFunction()
    public void Right_Mode(){
        if (resideMenu != null) {
            resideMenu.setSwipeDirectionDisable_Clear();
            // Disables only direction 0, so only the right menu can be opened by swipe.
            resideMenu.setSwipeDirectionDisable(0);
            menu_visible=true;
            left_visible=false;
            right_visible=true;
        }
    }
    @SimpleFunction()
    public void Menu_Enable(){
        if (resideMenu != null) {
            // Clearing the disabled directions enables swiping both ways again.
            resideMenu.setSwipeDirectionDisable_Clear();
            menu_visible=true;
            left_visible=true;
            right_visible=true;
        }
    }
    /**
     * Hands the touch to the Menu; until the Menu exists it returns false and does not consume the
     * touch.
     */
    @Override
    public boolean onTouch(final View v, final MotionEvent ev) { return resideMenu != null && resideMenu.dispatchTouchEvent(ev);  }

}
