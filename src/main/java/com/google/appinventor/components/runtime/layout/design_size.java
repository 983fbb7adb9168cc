/*
 * Reads the context's display metrics once and caches the screen size in pixels and the density,
 * so that dp values can be turned into pixels.
 */
package com.google.appinventor.components.runtime.layout;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size{

	DisplayMetrics display;
	int width,height;
	float density;
	int ancho;
	int alto, altoImagen;
	
	
	public design_size(Context c) {
		display = c.getResources().getDisplayMetrics();
		width = display.widthPixels;
		height = display.heightPixels;
		density = display.density;
		ancho = width - (2*getPixels(5));
		alto = ancho + (ancho * 9/16);
		altoImagen = ancho * 9/16;
		}
	
	public int getPixels(int dp){
		// Truncates toward zero. For example, 5 dp at density 2.75 gives 13.75, which becomes 13
		// px.
		return  (int) (dp*density);
	}
	
	
	
}
