// Stand-in for App Inventor's AppInventorCompatActivity: the activity a screen is. App Inventor builds
// it on appcompat, which is not served; a plain Activity does the same work here.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /** The screens' blocks choose the classic (pre-theme) look or not before the screen is created. */
  public static void setClassicModeFromYail(boolean classic) {
    // Nothing here reads this flag. App Inventor uses it to theme the screen.
    classicMode = classic;
  }
}
