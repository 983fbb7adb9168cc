// Stand-in for App Inventor's OnInitializeListener: a component told once its screen is initialized.
package com.google.appinventor.components.runtime.util;

public interface OnInitializeListener {
  void onInitialize();
}
