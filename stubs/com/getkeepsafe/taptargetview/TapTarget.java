// Stand-in for TapTargetView's TapTarget (its AAR needs androidx.core, which is not served): what to
// spotlight (a view, or bounds on the screen), its title and description, and how to draw them.
package com.getkeepsafe.taptargetview;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

public class TapTarget {
  final View view;
  final Rect bounds;
  final CharSequence title;
  final CharSequence description;
  int outerCircleColor = 0xFF2196F3;
  float outerCircleAlpha = 0.96f;
  int targetCircleColor = 0xFFFFFFFF;
  int titleTextSize = 20;
  int titleTextColor = 0xFFFFFFFF;
  int descriptionTextSize = 18;
  int descriptionTextColor = 0xFFFFFFFF;
  int dimColor;
  int targetRadius = 44;
  int id;
  boolean drawShadow;
  boolean cancelable = true;
  boolean tintTarget = true;
  boolean transparentTarget;
  Drawable icon;

  private TapTarget(View view, Rect bounds, CharSequence title, CharSequence description) {
    this.view = view;
    this.bounds = bounds;
    this.title = title;
    this.description = description;
  }

  public static TapTarget forView(View view, CharSequence title, CharSequence description) {
    return new TapTarget(view, null, title, description);
  }

  public static TapTarget forBounds(Rect bounds, CharSequence title, CharSequence description) {
    return new TapTarget(null, bounds, title, description);
  }

  /** Where the target is in the window now. */
  Rect bounds() {
    if (view == null) {
      return bounds;
    }
    int[] location = new int[2];
    view.getLocationInWindow(location);
    return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
  }

  public TapTarget outerCircleColorInt(int color) { outerCircleColor = color; return this; }

  public TapTarget outerCircleAlpha(float alpha) { outerCircleAlpha = alpha; return this; }

  public TapTarget targetCircleColorInt(int color) { targetCircleColor = color; return this; }

  public TapTarget titleTextSize(int sp) { titleTextSize = sp; return this; }

  public TapTarget titleTextColorInt(int color) { titleTextColor = color; return this; }

  public TapTarget descriptionTextSize(int sp) { descriptionTextSize = sp; return this; }

  public TapTarget descriptionTextColorInt(int color) { descriptionTextColor = color; return this; }

  public TapTarget drawShadow(boolean draw) { drawShadow = draw; return this; }

  public TapTarget cancelable(boolean status) { cancelable = status; return this; }

  public TapTarget dimColorInt(int color) { dimColor = color; return this; }

  public TapTarget id(int id) { this.id = id; return this; }

  /**
   * This stub stores the tint flag, but nothing reads it, so the icon is never tinted. In the
   * library, a true value tints the target.
   */
  public TapTarget tintTarget(boolean tint) { tintTarget = tint; return this; }

  public TapTarget targetRadius(int dp) { targetRadius = dp; return this; }

  public TapTarget transparentTarget(boolean transparent) { transparentTarget = transparent; return this; }

  public TapTarget icon(Drawable icon) { this.icon = icon; return this; }
}
