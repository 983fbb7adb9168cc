// Stand-in for App Inventor's AndroidViewComponent: a component shown by an Android view inside its
// container, with the designer's Visible, Width and Height.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;
  private int width = LENGTH_PREFERRED;
  private int height = LENGTH_PREFERRED;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  public abstract View getView();

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return container.$form();
  }

  public boolean Visible() {
    return getView().getVisibility() == View.VISIBLE;
  }

  public void Visible(boolean visible) {
    getView().setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public int Width() {
    return width;
  }

  public void Width(int width) {
    this.width = width;
    ViewGroup.LayoutParams params = layoutParams();
    params.width = pixels(width, container.$context().getResources().getDisplayMetrics().widthPixels,
        LinearLayout.HORIZONTAL);
    getView().setLayoutParams(params);
  }

  public int Height() {
    return height;
  }

  public void Height(int height) {
    this.height = height;
    ViewGroup.LayoutParams params = layoutParams();
    params.height = pixels(height, container.$context().getResources().getDisplayMetrics().heightPixels,
        LinearLayout.VERTICAL);
    getView().setLayoutParams(params);
  }

  private ViewGroup.LayoutParams layoutParams() {
    ViewGroup.LayoutParams params = getView().getLayoutParams();
    return params != null ? params : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * Automatic, fill parent, -10NN for NN percent of the screen, or else density-independent pixels.
   * Along the direction in which its arrangement lays out, fill parent takes the room the others leave.
   */
  private int pixels(int length, int screenPixels, int orientation) {
    if (length == LENGTH_FILL_PARENT && getView().getParent() instanceof LinearLayout
        && ((LinearLayout) getView().getParent()).getOrientation() == orientation) {
      ((LinearLayout.LayoutParams) getView().getLayoutParams()).weight = 1;
      return 0;
    }
    if (length == LENGTH_PREFERRED) {
      return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    if (length == LENGTH_FILL_PARENT) {
      return ViewGroup.LayoutParams.MATCH_PARENT;
    }
    if (length <= LENGTH_PERCENT_TAG) {
      return screenPixels * (LENGTH_PERCENT_TAG - length) / 100;
    }
    return Math.round(length * container.$context().getResources().getDisplayMetrics().density);
  }
}
