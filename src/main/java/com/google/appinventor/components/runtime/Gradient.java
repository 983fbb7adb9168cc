/*
 * Builds a GradientDrawable from a list of color integers and sets it as the background of an
 * arrangement or a button. Shape, Type and CornerRadius are only stored by their setters and read
 * when GradientLayout or GradientButton runs, so they must be set before those calls to take
 * effect. Both functions turn the color list into an int array and map the orientation number onto
 * a GradientDrawable.Orientation. They then apply corner radius, shape and gradient type to a new
 * drawable. The two functions differ only in how they reach the target view.
 */
package com.google.appinventor.components.runtime;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.view.View;
import android.widget.FrameLayout;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;

import java.util.List;

@DesignerComponent(version = Gradient.VERSION,
    category = ComponentCategory.UIE,
    description = "A Component that provides a Gradient color to your Arrangements and Button. ",
    nonVisible = true,
    iconName = "images/gradient.png")
@SimpleObject
public final class Gradient extends AndroidNonvisibleComponent {
  
  public static final int VERSION = 1;

  /**
   * Defaults applied by the constructor; in GradientDrawable, shape 0 is RECTANGLE and gradient
   * type 0 is LINEAR_GRADIENT.
   */
  public static final int DEFAULT_SHAPE = 0;
  public static final int DEFAULT_TYPE = 0;
  public static final float DEFAULT_CORNER_RADIUS = 0.0f;

  private ComponentContainer container;

  /**
   * Applies the defaults through the setters, matching the designer defaults of 0, 0 and 0.0.
   */
  public Gradient(ComponentContainer container) {
    super(container.$form());
 
    Shape(DEFAULT_SHAPE);
    Type(DEFAULT_TYPE);
    CornerRadius(DEFAULT_CORNER_RADIUS);
  }
    
  /**
   * The three getters return the stored int or float widened to double.
   */
  @SimpleProperty(category= PropertyCategory.BEHAVIOR)
  public double Shape() {
    return this.shape;
  }
  
  @SimpleProperty(category= PropertyCategory.BEHAVIOR)
  public double Type() {
    return this.type;
  }
  
  @SimpleProperty(category= PropertyCategory.BEHAVIOR)
  public double CornerRadius() {
    return this.corner_radius;
  }

  @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER,
      defaultValue = "0")
  @SimpleProperty(description = "Sets the type of shape used to draw the gradient. "
      + "Numbers: 0, 1, 2 or 3.")
  public void Shape(int gShape) {
      // Stored without checking and later passed unchanged to GradientDrawable.setShape.
      this.shape = gShape;
  }
  
  // For designerProperty update
  private int shape = 0;

  @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_INTEGER,
      defaultValue = "0")
  @SimpleProperty(description = "Sets the type of gradient used by this drawable. "
      + "Numbers: 0, 1, 2 or 3.")
  public void Type(int gType) {
      // Stored without checking and later passed unchanged to GradientDrawable.setGradientType.
      this.type = gType;
  }
  
  // For designerProperty update
  private int type = 0;


  // CornerRadius

  @DesignerProperty(editorType = PropertyTypeConstants.PROPERTY_TYPE_FLOAT,
      defaultValue = "0.0")
  @SimpleProperty(description = "Specifies the radius for the corners of the gradient. If " +
      "this is > 0, then the drawable is drawn in a round-rectangle, rather than a rectangle. " +
      "This property is honored only when the shape is of type RECTANGLE. "
      + "Numbers: 0, 1, 2 or 3.")
  public void CornerRadius(float GcornerRadius) {
      // Passed to setCornerRadius; GradientDrawable applies corner radius only to rectangle
      // shapes.
      this.corner_radius = GcornerRadius;
  }
  
  // For designerProperty update
  private float corner_radius = 0.0f;

  // Functions
  @SimpleFunction(
      description = "Set name of layout and a list with colors. Orientation is a number"
      + " from 1 to 8. https://developer.android.com/reference/android/graphics/"
      + "drawable/GradientDrawable.Orientation.html")
  public void GradientLayout(HVArrangement layout, List<Integer> listOfColors, int orientation) {
    
    java.lang.Object aComponent = layout.getView();
    // The arrangement's view must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout disposicion = (FrameLayout)aComponent;
    
    // Colors are read from the list's string form: the first and last characters are dropped and
    // the rest is split on single spaces.
    String listString = listOfColors.toString();  
    
    String[] array = (listString.substring(1, listString.length()-1)).split(" ");
    
    int[] ints = new int[array.length];    
    
    // Any token that Integer.parseInt rejects leaves 0 in its slot. An empty list gives one empty
    // token, so the array holds a single 0.
    for (int i=0; i < array.length; i++) {
        try {
            ints[i] = Integer.parseInt(array[i]);

        } catch (NumberFormatException nfe) {};
    }  
                         
    Orientation currentOrientation = Orientation.TOP_BOTTOM;                      

    // Numbers 1 to 8 map in order onto BL_TR, BOTTOM_TOP, BR_TL, LEFT_RIGHT, RIGHT_LEFT, TL_BR,
    // TOP_BOTTOM and TR_BL. Any other number, for example 0 or 9, falls back to TOP_BOTTOM, the
    // same as 7.
    switch (orientation) {

      case 1:
          currentOrientation = Orientation.BL_TR;
          break;

      case 2:
          currentOrientation = Orientation.BOTTOM_TOP;
          break;
      case 3:
          currentOrientation = Orientation.BR_TL;
          break;
      case 4:
          currentOrientation = Orientation.LEFT_RIGHT;
          break;
      case 5:
          currentOrientation = Orientation.RIGHT_LEFT;
          break;
      case 6:
          currentOrientation = Orientation.TL_BR;
          break;
      case 7:
          currentOrientation = Orientation.TOP_BOTTOM;
          break;
      case 8:
          currentOrientation = Orientation.TR_BL;
          break;
      default:
          currentOrientation = Orientation.TOP_BOTTOM;
          break;
    }
    
    // Corner radius, shape and type come from the stored properties, so changing them later
    // affects only drawables built after the change.
    GradientDrawable gd = new GradientDrawable(currentOrientation,ints);  
    gd.setCornerRadius(this.corner_radius);    
    gd.setShape(this.shape);
    gd.setGradientType(this.type);
    
    // Replaces the arrangement's existing background with the new drawable.
    disposicion.setBackgroundDrawable(gd);
  }

  @SimpleFunction(
      description = "Set name of layout and a list with colors. Orientation is a number"
      + " from 1 to 8. https://developer.android.com/reference/android/graphics/"
      + "drawable/GradientDrawable.Orientation.html")
  public void GradientButton(ButtonBase button, List<Integer> listOfColors,int orientation) {        
    
    java.lang.Object aComponent = button.getView();
    
    // Only cast to View, so any ButtonBase view is accepted, unlike the FrameLayout cast in
    // GradientLayout.
    View v = (View) aComponent;
    
    // Same string-based parsing as GradientLayout; tokens that fail to parse stay 0.
    String listString = listOfColors.toString();  
    
    String[] array = (listString.substring(1, listString.length()-1)).split(" ");
    
    int[] ints = new int[array.length];    
    
    for (int i=0; i < array.length; i++) {
        try {
            ints[i] = Integer.parseInt(array[i]);

        } catch (NumberFormatException nfe) {};
    }  
                         
    Orientation currentOrientation = Orientation.TOP_BOTTOM;                      

    // Same orientation mapping as GradientLayout, with TOP_BOTTOM for any number outside 1 to 8.
    switch (orientation) {

      case 1:
          currentOrientation = Orientation.BL_TR;
          break;

      case 2:
          currentOrientation = Orientation.BOTTOM_TOP;
          break;
      case 3:
          currentOrientation = Orientation.BR_TL;
          break;
      case 4:
          currentOrientation = Orientation.LEFT_RIGHT;
          break;
      case 5:
          currentOrientation = Orientation.RIGHT_LEFT;
          break;
      case 6:
          currentOrientation = Orientation.TL_BR;
          break;
      case 7:
          currentOrientation = Orientation.TOP_BOTTOM;
          break;
      case 8:
          currentOrientation = Orientation.TR_BL;
          break;
      default:
          currentOrientation = Orientation.TOP_BOTTOM;
          break;
    }
    
    GradientDrawable gd = new GradientDrawable(currentOrientation,ints);  
    gd.setCornerRadius(this.corner_radius);    
    gd.setShape(this.shape);
    gd.setGradientType(this.type);
    
    // Replaces the button's current background drawable with the gradient.
    v.setBackgroundDrawable(gd);
  }
}
