/*
 * Reads the display metrics once when built and derives pixel sizes from them; getPixels scales a
 * dp count by density and truncates.
 */
package com.google.appinventor.components.runtime.sidebar;

import android.content.Context;
import android.util.DisplayMetrics;

// Screen dimensions and dp-to-pixel conversion

public class design_size {
	DisplayMetrics display;

	int width, height, altoImagen, ancho, alto;
	float density;
	public design_size(Context ctx) {
		display = ctx.getResources().getDisplayMetrics();
		width = display.widthPixels;
		height = display.heightPixels;

		density = display.density;
		ancho = width - getPixels(8) * 2;
		
		// With width 1080 and density 3, ancho is 1080 - 48 = 1032, altoImagen 580 and alto 1612.
		alto = ancho + (ancho * 9 / 16);
		altoImagen = ancho * 9 / 16;
	}

	public int getPixels(int d) {
		return (int) (d * density);
	}
	
	
	
}
