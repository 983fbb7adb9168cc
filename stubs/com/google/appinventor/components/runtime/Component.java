// Stand-in for App Inventor's Component (the App Inventor runtime is not served): what every
// component is, and the colours the designer offers.
package com.google.appinventor.components.runtime;

public interface Component {
  int COLOR_BLACK = 0xFF000000;
  int COLOR_BLUE = 0xFF2196F3;
  int COLOR_RED = 0xFFF44336;
  int COLOR_WHITE = 0xFFFFFFFF;

  String DEFAULT_VALUE_COLOR_WHITE = "&HFFFFFFFF";

  /** The object that receives this component's events: its screen. */
  HandlesEventDispatching getDispatchDelegate();
}
