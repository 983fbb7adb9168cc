/*
 * Builds the left menu container: a full-size RelativeLayout holding a scroll view pinned to the
 * left edge and centered vertically, whose width is SideMenu.left_menu_width in dp. Inside it sits
 * a vertical column for the items. Each construction overwrites the static sv_left_menu and
 * layout_left_menu, so other code reaches only the newest instance's views through them.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.appinventor.components.runtime.SideMenu;

//full layout

public class left {
	public static ScrollView sv_left_menu;
	public static LinearLayout layout_left_menu;

	public static class layout extends RelativeLayout {

		@SuppressLint("WrongConstant")
		public layout(Context ctx) {
			super(ctx);
			design_size ds = new design_size(ctx);
			this.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

			{
				sv_left_menu = new ScrollView(ctx);
				sv_left_menu.setTag("sv_left_menu");
				RelativeLayout.LayoutParams RelativeLayout_sv_left_menu = new RelativeLayout.LayoutParams(
						ds.getPixels(SideMenu.left_menu_width),
						LayoutParams.WRAP_CONTENT);
				// 30 dp top and left margins keep the menu off the screen edge; at density 2 each
				// is 60 px.
				RelativeLayout_sv_left_menu.setMargins(ds.getPixels(30),
						ds.getPixels(30), 0, 0);
				RelativeLayout_sv_left_menu.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				RelativeLayout_sv_left_menu.addRule(RelativeLayout.CENTER_VERTICAL);
				sv_left_menu.setLayoutParams(RelativeLayout_sv_left_menu);
				// Only the scrollbar is hidden; the column still scrolls when it is taller than
				// the space given.
				sv_left_menu.setVerticalScrollBarEnabled(false);
				{
					layout_left_menu = new LinearLayout(ctx);
					layout_left_menu.setTag("layout_left_menu");
					layout_left_menu.setLayoutParams(new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					layout_left_menu.setOrientation(LinearLayout.VERTICAL);
					// The column is added to the scroll view before the scroll view joins this
					// layout; a ScrollView accepts only one direct child, so items go into
					// layout_left_menu.
					sv_left_menu.addView(layout_left_menu);
					this.addView(sv_left_menu);
				}
			}
		}

	}
}
