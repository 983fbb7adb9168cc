// Stand-in for the SwipeDeck library's SwipeFrameLayout, repackaged for the swipe card extensions and
// not served: the frame that holds a deck, letting a dragged card be drawn outside the deck's bounds.
package com.google.appinventor.components.runtime.swipecard;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeFrameLayout extends FrameLayout {
  public SwipeFrameLayout(Context context) {
    super(context);
    setClipChildren(false);
  }
}
