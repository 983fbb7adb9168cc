// Stand-in for the Badges library (com.github.arturogutierrez, not served): it sets the count on the
// app's launcher icon with the badge broadcast that launchers listen for, naming the app's launcher
// activity. An app without a launcher activity has no icon to badge.
package com.github.arturogutierrez;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class Badges {
  public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

  public static void setBadge(Context context, int count) throws BadgesNotSupportedException {
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    ComponentName launcher = launch == null ? null : launch.getComponent();
    if (launcher == null) {
      throw new BadgesNotSupportedException("The app has no launcher activity");
    }
    // Only this one broadcast is sent; the library picks a provider for the launcher and throws
    // where none fits.
    context.sendBroadcast(new Intent(ACTION_BADGE_COUNT_UPDATE)
        .putExtra("badge_count", count)
        .putExtra("badge_count_package_name", launcher.getPackageName())
        .putExtra("badge_count_class_name", launcher.getClassName()));
  }

  public static void removeBadge(Context context) throws BadgesNotSupportedException {
    setBadge(context, 0);
  }
}
