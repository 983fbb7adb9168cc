/*
 * Reads the screen's pixel size and density and derives a width inset 8dp per side, a 16:9 height
 * for it and their sum; e.g. 1080px at density 3 gives 1032, 580 and 1612.
 */
package com.google.appinventor.components.runtime.apprating;

import android.content.Context;
import android.util.DisplayMetrics;

public class design_size {

    DisplayMetrics display;
    int width;
    int height;
    float density;
    int ancho, alto, altoImagen;

    public design_size(Context activity) {
        display = (activity).getResources().getDisplayMetrics();
        width = display.widthPixels;
        height = display.heightPixels;
        density = display.density;
        ancho = width - (getPixels(8) * 2);
        alto = ancho + ((ancho * 9) / 16);
        altoImagen = (ancho * 9) / 16;
    }

    /**
     * The cast truncates, e.g. 15dp at density 2.625 gives 39px.
     */
    public int getPixels(int dp) {
        return (int) (dp * density);
    }
}
