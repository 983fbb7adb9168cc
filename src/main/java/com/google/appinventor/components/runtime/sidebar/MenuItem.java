package com.google.appinventor.components.runtime.sidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

// One row of a side menu: its icon (a Material icon's name, or an image) and its title

public class MenuItem extends LinearLayout {

	public MenuItem(Context ctx, String iconText, Bitmap icon, String title) {
		super(ctx);
		// Both icon views are filled. A null bitmap leaves the image view blank.
		addView(new menu_item.layout(ctx));
		// menu_item keeps the views of the row it has just built
		menu_item.iv_icon2.setText(iconText);
		menu_item.iv_icon1.setImageBitmap(icon);
		menu_item.tv_title.setText(title);
	}
}
