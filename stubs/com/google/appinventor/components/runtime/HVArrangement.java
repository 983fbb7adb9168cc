// Stand-in for App Inventor's HVArrangement: a horizontal or vertical arrangement. Its components go
// into a LinearLayout held in a FrameLayout (a scroll view when it scrolls), and getView() is that frame.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class HVArrangement extends AndroidViewComponent implements ComponentContainer {
  public static final int LAYOUT_ORIENTATION_HORIZONTAL = 0;
  public static final int LAYOUT_ORIENTATION_VERTICAL = 1;

  private final Activity context;
  private final LinearLayout viewLayout;
  private final FrameLayout frameContainer;

  public HVArrangement(ComponentContainer container, int orientation, boolean scrollable) {
    super(container);
    context = container.$context();
    viewLayout = new LinearLayout(context);
    viewLayout.setOrientation(orientation == LAYOUT_ORIENTATION_HORIZONTAL
        ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
    if (!scrollable) {
      frameContainer = new FrameLayout(context);
    } else if (orientation == LAYOUT_ORIENTATION_HORIZONTAL) {
      frameContainer = new HorizontalScrollView(context);
    } else {
      frameContainer = new ScrollView(context);
    }
    frameContainer.addView(viewLayout, new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    container.$add(this);
  }

  @Override
  public Activity $context() {
    return context;
  }

  @Override
  public Form $form() {
    return container.$form();
  }

  @Override
  public void $add(AndroidViewComponent component) {
    viewLayout.addView(component.getView(), new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public View getView() {
    return frameContainer;
  }

  /** 1 left, 2 right, 3 center. */
  public void AlignHorizontal(int alignment) {
    // Any other value gives left in this stub. App Inventor raises ErrorOccurred for an unknown
    // alignment.
    int gravity = alignment == 2 ? Gravity.RIGHT : alignment == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
    viewLayout.setHorizontalGravity(gravity);
  }

  /** 1 top, 2 center, 3 bottom. */
  public void AlignVertical(int alignment) {
    // Likewise, any other value gives top here.
    int gravity = alignment == 2 ? Gravity.CENTER_VERTICAL : alignment == 3 ? Gravity.BOTTOM : Gravity.TOP;
    viewLayout.setVerticalGravity(gravity);
  }

  public void BackgroundColor(int argb) {
    viewLayout.setBackgroundColor(argb);
  }
}
