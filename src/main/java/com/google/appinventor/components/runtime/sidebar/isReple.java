package com.google.appinventor.components.runtime.sidebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

// Where SideMenu runs, and its images: from the app's assets, or in the companion from the folder it
// keeps the project's assets in

public class isReple {
	public static boolean isRepl = false;
	public static boolean appInventor = false;
	/**
	 * The companion reads assets from one of these folders; appInventor picks which.
	 */
	public static String parth_appInventor = "/mnt/sdcard/AppInventor/assets/";
	public static String parth_dordero = "/mnt/sdcard/ExampleDev/assets/";

	// The image of that name, or null when it is not a loadable image (an icon's ligature name)
	public static Bitmap mode(Context ctx, String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		// In the companion the file is decoded by path. A missing or unreadable file gives null.
		if (isRepl) {
			return BitmapFactory.decodeFile((appInventor ? parth_appInventor : parth_dordero) + name);
		}
		try {
			InputStream in = ctx.getAssets().open(name);
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}
}
