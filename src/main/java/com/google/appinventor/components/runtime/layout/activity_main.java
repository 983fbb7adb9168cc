/*
 * Builds a DrawerLayout that wraps a caller-supplied view in a full-screen white vertical content
 * frame and adds an empty list-view drawer on the start edge. The drawer's width is
 * CustomSideBar.width in dp, converted to pixels through a design_size. The constructor stores
 * that design_size in the static size field.
 */
package com.google.appinventor.components.runtime.layout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.appinventor.components.runtime.CustomSideBar;

public class activity_main {

	/**
	 * Replaced each time a layout is constructed, and null until the first one is built.
	 */
	public static design_size size;
		
	
	public static class layout extends DrawerLayout {
		
		public layout(Context c,View v) {
			
			super(c);
			setLayoutParams(new DrawerLayout.LayoutParams(DrawerLayout.LayoutParams.MATCH_PARENT,DrawerLayout.LayoutParams.MATCH_PARENT));
			setTag("drawer_layout");
			
			size = new design_size(c);
			
			LinearLayout content_frame = new LinearLayout(c);
			content_frame.setBackgroundColor(Color.WHITE);
			content_frame.setGravity(Gravity.CENTER);
			content_frame.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
			content_frame.setOrientation(LinearLayout.VERTICAL);
			
			content_frame.addView(v);
			
			ListView left_drawer = new ListView(c);
			left_drawer.setTag("left_drawer");
			// The width is the sidebar width in dp turned into pixels for this screen's density,
			// while the height fills the parent.
			DrawerLayout.LayoutParams list_params = new DrawerLayout.LayoutParams(size.getPixels(CustomSideBar.width),DrawerLayout.LayoutParams.MATCH_PARENT);
			list_params.gravity = Gravity.START;
			left_drawer.setLayoutParams(list_params);
			left_drawer.setBackgroundColor(CustomSideBar.background);
			left_drawer.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// Clearing the divider and setting its height to zero removes the separators between
			// rows.
			left_drawer.setDivider(null);
			left_drawer.setDividerHeight(0);
			
			// DrawerLayout treats its first child as the main content, so the content frame must
			// be added before the drawer.
			this.addView(content_frame);
			this.addView(left_drawer);
			
			}
	
	}
		
	
	
}
