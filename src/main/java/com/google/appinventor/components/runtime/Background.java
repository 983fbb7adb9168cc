/*
 * Chooses the side menu's background, kept in SideMenu's static fields: a gradient, an image or a
 * plain color. Each setter sets exactly one of the bg_gradient, bg_image and bg_color flags and
 * stores the value in the matching static field. When SideMenu.resideMenu already exists, the
 * setter also applies the value to it at once. The string properties return the orientation names
 * that Background_Gradient accepts.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.sidebar.isReple;
import com.google.appinventor.components.runtime.util.YailList;

@DesignerComponent(version = 1,
        description = "<p>Background Component <br>Used for SideMenu Component<br></p>",
        category = ComponentCategory.UIE,
        nonVisible = true,
        iconName = "images/background.png")
@SimpleObject
@UsesPermissions(permissionNames =
        "android.permission.INTERNET," +
                "android.permission.ACCESS_NETWORK_STATE")
public final class Background extends AndroidNonvisibleComponent
implements Component {
    private final Activity activity;
    private ComponentContainer container;
    private Context context;
    /**
     * Holds the last gradient built; the same object is also stored in
     * SideMenu.background_gradient.
     */
    private GradientDrawable gradient;

    public Background(ComponentContainer container) {
        super(container.$form());
        this.container  = container;
        this.context    = container.$context();
        activity        = (Activity) container.$context();
    }

    /**
     * Turns each color string into an ARGB int. Strings containing # go through Color.parseColor,
     * so #FF0000 gives 0xFFFF0000; anything else goes through Integer.parseInt, so -16777216 stays
     * opaque black. A string that fits neither throws IllegalArgumentException or
     * NumberFormatException.
     */
    private int[] convert(String[] string) {
        int[] number = new int[string.length];
        for (int i =0; i<string.length; i++) {
            if(string[i].contains("#")) {
                number[i] = Color.parseColor(string[i]);
            } else {
                number[i] = Integer.parseInt(string[i]);
            }
        }
        return number;
    }

    /**
     * These getters give blocks the exact strings that Background_Gradient compares against, each
     * named after a GradientDrawable.Orientation constant.
     */
    @SimpleProperty(description = "Type - TR_BL")
    public String TR_BL() {
        return "TR_BL";
    }

    @SimpleProperty(description = "Type - BL_TR")
    public String BL_TR() {
        return "BL_TR";
    }

    @SimpleProperty(description = "Type - TOP_BOTTOM")
    public String TOP_BOTTOM() {
        return "TOP_BOTTOM";
    }

    @SimpleProperty(description = "Type - BOTTOM_TOP")
    public String BOTTOM_TOP() {
        return "BOTTOM_TOP";
    }

    @SimpleProperty(description = "Type - LEFT_RIGHT")
    public String LEFT_RIGHT() {
        return "LEFT_RIGHT";
    }

    @SimpleProperty(description = "Type - RIGHT_LEFT")
    public String RIGHT_LEFT() {
        return "RIGHT_LEFT";
    }

    @SimpleProperty(description = "Type - TL_BR")
    public String TL_BR() {
        return "TL_BR";
    }

    /**
     * Each element of colors becomes one color stop, in list order, along the chosen orientation.
     * Because equals is case-sensitive, a type that matches no name, including a differently cased
     * one, falls back to BOTTOM_TOP. The flags are set before the colors are parsed.
     */
    @SimpleFunction
    public void Background_Gradient(YailList colors,String type) {
        SideMenu.bg_image     = false;
        SideMenu.bg_color     = false;
        SideMenu.bg_gradient  = true;

        if(type.equals("TR_BL")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.TR_BL,  convert(colors.toStringArray()));
        } else if(type.equals("BL_TR")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.BL_TR,  convert(colors.toStringArray()));
        } else if(type.equals("BOTTOM_TOP")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,  convert(colors.toStringArray()));
        } else if(type.equals("LEFT_RIGHT")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,  convert(colors.toStringArray()));
        } else if(type.equals("RIGHT_LEFT")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,  convert(colors.toStringArray()));
        } else if(type.equals("TL_BR")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR,  convert(colors.toStringArray()));
        } else if(type.equals("TOP_BOTTOM")) {
            gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,  convert(colors.toStringArray()));
        } else {
            gradient = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,  convert(colors.toStringArray()));
        }

        // The RECTANGLE shape makes the gradient fill the whole bounds it is drawn into.
        gradient.setShape(GradientDrawable.RECTANGLE);

        SideMenu.background_gradient = gradient;

        // If no menu exists yet, the gradient waits in the static fields. If one exists, its image
        // resource is set to transparent before the gradient is applied.
        if(SideMenu.resideMenu != null) {
            SideMenu.resideMenu.setImageResource(android.R.color.transparent);
            SideMenu.resideMenu.setBackground_Gradient(SideMenu.background_gradient);
        }
    }

    @SimpleFunction
    public void Background_Image(String path) {
        SideMenu.bg_image     = true;
        SideMenu.bg_color     = false;
        SideMenu.bg_gradient  = false;

        SideMenu.background_image = path;

        if(SideMenu.resideMenu != null) {
            SideMenu.resideMenu.setBackground_Image(isReple.mode(context,SideMenu.background_image));
        }
    }

    /**
     * code is an ARGB color int as blocks supply it. It is stored even when no menu exists yet,
     * and the menu's image is set to transparent before the color is applied.
     */
    @SimpleFunction
    public void Background_Color(int  code) {
        SideMenu.bg_image     = false;
        SideMenu.bg_color     = true;
        SideMenu.bg_gradient  = false;

        SideMenu.background_color = code;

        if(SideMenu.resideMenu != null) {
            SideMenu.resideMenu.setImageResource(android.R.color.transparent);
            SideMenu.resideMenu.setBackground_Color(SideMenu.background_color);
        }
    }
}
