// Stand-in for App Inventor's VerticalArrangement: components one above another.
package com.google.appinventor.components.runtime;

public class VerticalArrangement extends HVArrangement {
  public VerticalArrangement(ComponentContainer container) {
    super(container, LAYOUT_ORIENTATION_VERTICAL, false);
  }
}
