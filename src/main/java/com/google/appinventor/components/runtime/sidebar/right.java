/*
 * Builds the right menu container, mirroring the left one: a full-size RelativeLayout holding a
 * scroll view pinned to the right edge and centered vertically. Its width is
 * SideMenu.right_menu_width in dp. Inside, a vertical column with right gravity holds the items,
 * so narrower rows line up against the right edge. Each construction overwrites the static
 * sv_right_menu and layout_right_menu, so they point at the newest instance only.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.google.appinventor.components.runtime.SideMenu;

//full layout

public class right {
	public static ScrollView sv_right_menu;
	public static LinearLayout layout_right_menu;

	public static class layout extends RelativeLayout {

		@SuppressLint("WrongConstant")
		public layout(Context ctx) {
			super(ctx);
			design_size ds = new design_size(ctx);
			this.setLayoutParams(new RelativeLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

			{
				sv_right_menu = new ScrollView(ctx);
				sv_right_menu.setTag("sv_right_menu");
				RelativeLayout.LayoutParams RelativeLayout_sv_right_menu = new RelativeLayout.LayoutParams(
						ds.getPixels(SideMenu.right_menu_width),
						LayoutParams.WRAP_CONTENT);
				// 30 dp top and right margins keep the menu off the screen edge; at density 3 each
				// is 90 px.
				RelativeLayout_sv_right_menu.setMargins(0, ds.getPixels(30),
						ds.getPixels(30), 0);
				RelativeLayout_sv_right_menu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				RelativeLayout_sv_right_menu.addRule(RelativeLayout.CENTER_VERTICAL);
				sv_right_menu.setLayoutParams(RelativeLayout_sv_right_menu);
				// Only the scrollbar is hidden; the column still scrolls when it is taller than
				// the space given.
				sv_right_menu.setVerticalScrollBarEnabled(false);
				{
					layout_right_menu = new LinearLayout(ctx);
					layout_right_menu.setTag("layout_right_menu");
					layout_right_menu.setLayoutParams(new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					layout_right_menu.setOrientation(LinearLayout.VERTICAL);
					// Right gravity pushes children narrower than the column to its right side.
					layout_right_menu.setGravity(Gravity.RIGHT);
					// A ScrollView takes a single child, so menu rows must be added to
					// layout_right_menu, not to the scroll view.
					sv_right_menu.addView(layout_right_menu);
					this.addView(sv_right_menu);
				}
			}
		}

	}
}
