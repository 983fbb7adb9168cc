// Stand-in for App Inventor's HorizontalScrollArrangement: components side by side in a
// HorizontalScrollView, which getView() returns.
package com.google.appinventor.components.runtime;

public class HorizontalScrollArrangement extends HVArrangement {
  public HorizontalScrollArrangement(ComponentContainer container) {
    super(container, LAYOUT_ORIENTATION_HORIZONTAL, true);
  }
}
