// Stand-in for App Inventor's class of that name (the App Inventor runtime is not served):
// it describes components for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.common;

public enum ComponentCategory {
  DYNAMIC, EXPERIMENTAL, MEDIA, MONETIZATION, UIE, USERINTERFACE, UTILS, UNINITIALIZED
}
