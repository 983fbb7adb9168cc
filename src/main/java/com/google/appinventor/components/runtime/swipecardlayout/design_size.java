/*
 * Reads the display density once from the context's resources and turns dp into whole pixels by
 * multiplying and truncating, so 10 dp at density 1.5 gives 15.
 */
package com.google.appinventor.components.runtime.swipecardlayout;

import android.content.Context;
import android.util.DisplayMetrics;

// Screen density and dp-to-pixel conversion

public class design_size {
	DisplayMetrics display;
	float density;

	public design_size(Context ctx) {
		display = ctx.getResources().getDisplayMetrics();
		density = display.density;
	}

	public int getPixels(int dp) {
		return (int) (dp * density);
	}
}
