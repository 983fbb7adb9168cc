// Stand-in for App Inventor's Component (the App Inventor runtime is not served): what every
// component is, and the colours the designer offers.
package com.google.appinventor.components.runtime;

public interface Component {
  int COLOR_BLACK = 0xFF000000;
  int COLOR_BLUE = 0xFF2196F3;
  int COLOR_RED = 0xFFF44336;
  int COLOR_WHITE = 0xFFFFFFFF;

  String DEFAULT_VALUE_COLOR_BLACK = "&HFF000000";
  String DEFAULT_VALUE_COLOR_BLUE = "&HFF2196F3";
  String DEFAULT_VALUE_COLOR_RED = "&HFFF44336";
  String DEFAULT_VALUE_COLOR_WHITE = "&HFFFFFFFF";

  /** Widths and heights: automatic, fill parent, or LENGTH_PERCENT_TAG - N for N percent of the screen. */
  int LENGTH_PREFERRED = -1;
  int LENGTH_FILL_PARENT = -2;
  int LENGTH_PERCENT_TAG = -1000;

  /** The object that receives this component's events: its screen. */
  HandlesEventDispatching getDispatchDelegate();
}
