// Stand-in for Kodular's ProgressBar: its animation styles come from a library that is not served, so
// every style shows as a plain Android spinning progress bar in the chosen colour.
package com.google.appinventor.components.runtime;

import android.content.res.ColorStateList;
import android.view.View;

public class ProgressBar extends AndroidViewComponent {
  private final android.widget.ProgressBar view;
  private String animationStyle = "";

  public ProgressBar(ComponentContainer container) {
    super(container);
    view = new android.widget.ProgressBar(container.$context());
    view.setIndeterminate(true);
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public String AnimationStyle() {
    return animationStyle;
  }

  public void AnimationStyle(String style) {
    animationStyle = style;
  }

  public void Color(int argb) {
    view.setIndeterminateTintList(ColorStateList.valueOf(argb));
  }
}
