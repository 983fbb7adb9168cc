// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one.
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
  public static AppUpdateManager create(Context context) {
    return new AppUpdateManager(context);
  }
}
