/*
 * Builds one side-menu row: a horizontal, centered LinearLayout with an icon followed by a title.
 * The icon is either a TextView drawn in the MaterialIcons font or an ImageView.
 * SideMenu.material_icon chooses which one; both are created but only the chosen one is added.
 * Sizes, colors and the title font come from SideMenu static fields. Each new row overwrites the
 * static iv_icon1, iv_icon2, tv_title and typeface, so callers must read them right after building
 * a row.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.SideMenu;

//layout for one items

public class menu_item {
	public static ImageView iv_icon1;
	public static TextView tv_title, iv_icon2;
	public static Typeface typeface;
	public static class layout extends LinearLayout {

		@SuppressLint("WrongConstant")
		public layout(Context ctx) {
			super(ctx);
			design_size ds = new design_size(ctx);
			this.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			this.setOrientation(LinearLayout.HORIZONTAL);
			this.setGravity(Gravity.CENTER);
			// 15 dp of top and bottom padding sets the row's spacing; at density 2 that is 30 px
			// each side.
			this.setPadding(0, ds.getPixels(15), 0, ds.getPixels(15));
			
			{
				iv_icon2 = new TextView(ctx);
				iv_icon2.setTag("iv_icon2");
				iv_icon2.setTextSize(SideMenu.icon_size);
				iv_icon2.setTextColor(SideMenu.icon_color);
				
				// isReple flags choose between a file path and the app assets for the font. Any
				// exception while loading falls back to Typeface.DEFAULT, so the row is still
				// built.
				try{
					if(isReple.isRepl){
						if(isReple.appInventor){
							typeface = Typeface.createFromFile("/mnt/sdcard/ExampleDev/assets/MaterialIcons-Regular.ttf");
						}else{
							typeface = Typeface.createFromAsset(ctx.getAssets(), "MaterialIcons-Regular.ttf");
						}
					}else{
						typeface = Typeface.createFromAsset(ctx.getAssets(), "MaterialIcons-Regular.ttf");
					}
				}catch(Exception e){
					typeface = Typeface.DEFAULT;
				}
				iv_icon2.setTypeface(typeface);
				
				// The icon box is square, icon_size dp on each side; 24 at density 2 gives 48 by
				// 48 px.
				iv_icon2.setLayoutParams(new RelativeLayout.LayoutParams(ds.getPixels(SideMenu.icon_size), ds.getPixels(SideMenu.icon_size)));
				{
					iv_icon1 = new ImageView(ctx);
					iv_icon1.setTag("iv_icon1");
					iv_icon1.setLayoutParams(new RelativeLayout.LayoutParams(ds.getPixels(SideMenu.icon_size), ds.getPixels(SideMenu.icon_size)));
				}
			}
			{
				tv_title = new TextView(ctx);
				tv_title.setTag("tv_title");
				tv_title.setTextSize(SideMenu.tv_title_size);
				tv_title.setTextColor(SideMenu.tv_title_color);		
				tv_title.setTypeface(SideMenu.fontCustom);
				LinearLayout.LayoutParams LinearLayout_tv_title = new LinearLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				// The left margin separates the title from whichever icon precedes it.
				LinearLayout_tv_title.setMargins(ds.getPixels(SideMenu.tv_title_panding), 0, 0, 0);
				tv_title.setLayoutParams(LinearLayout_tv_title);
			}
			
			// Only one icon view joins the row, so the title is always the second child.
			if (SideMenu.material_icon){
				this.addView(iv_icon2);
			}else{
				this.addView(iv_icon1);
			}
			
			this.addView(tv_title);
			
		}

	}
}
