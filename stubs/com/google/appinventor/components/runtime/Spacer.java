// Stand-in for Kodular's Spacer: an empty view that keeps its Width and Height free. Left at its
// automatic size it takes no room, as Android's Space measures.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.Space;

public class Spacer extends AndroidViewComponent {
  private final View view;

  public Spacer(ComponentContainer container) {
    super(container);
    view = new Space(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }
}
