// Stand-in for App Inventor's RetValManager, which hands results and errors to the companion (the
// App Inventor REPL, not rebuilt). Without a companion an error goes to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", error);
  }
}
