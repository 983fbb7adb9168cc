// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
  private final int[] allowedUpdateTypes;

  AppUpdateInfo(int[] allowedUpdateTypes) {
    this.allowedUpdateTypes = allowedUpdateTypes;
  }

  public int updateAvailability() {
    return allowedUpdateTypes.length > 0 ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE;
  }

  public boolean isUpdateTypeAllowed(int updateType) {
    for (int allowed : allowedUpdateTypes) {
      if (allowed == updateType) {
        return true;
      }
    }
    return false;
  }
}
