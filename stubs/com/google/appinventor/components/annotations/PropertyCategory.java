// Stand-in for App Inventor's class of that name (the App Inventor runtime is not served):
// it describes components for the designer and the build, and does nothing at run time.
package com.google.appinventor.components.annotations;

public enum PropertyCategory {
  APPEARANCE, BEHAVIOR, UNSET
}
