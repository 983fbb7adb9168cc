// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one. An update flow
// opens the app's page in the Play Store app for a result. A flexible update then downloads (its install
// state goes to DOWNLOADING, then DOWNLOADED) and completeUpdate installs it; an immediate one is
// installed by the store.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.Task;
import java.util.ArrayList;
import java.util.List;

public class AppUpdateManager {
  // the update types the store offers now; none: no update is available
  private static int[] offeredUpdateTypes = new int[0];
  private static boolean downloaded;

  private final Context context;
  private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

  AppUpdateManager(Context context) {
    this.context = context;
  }

  /** A test's own call: the store offers an update of this app, to be installed in the given ways. */
  public static void offerUpdate(int... updateTypes) {
    offeredUpdateTypes = updateTypes.clone();
    downloaded = false;
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    return new Task<>(new AppUpdateInfo(offeredUpdateTypes.clone()));
  }

  public void registerListener(InstallStateUpdatedListener listener) {
    listeners.add(listener);
  }

  public void unregisterListener(InstallStateUpdatedListener listener) {
    listeners.remove(listener);
  }

  public boolean startUpdateFlowForResult(AppUpdateInfo info, int updateType, Activity activity, int requestCode) {
    if (!info.isUpdateTypeAllowed(updateType)) {
      return false;
    }
    // Unlike Play Core, which shows its own update screen, this opens the store page, and a
    // flexible update is reported downloaded at once.
    activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
        Uri.parse("market://details?id=" + context.getPackageName())).setPackage("com.android.vending"), requestCode);
    if (updateType == AppUpdateType.FLEXIBLE) {
      report(InstallStatus.DOWNLOADING);
      downloaded = true;
      report(InstallStatus.DOWNLOADED);
    }
    return true;
  }

  /** Installs a downloaded flexible update; the store then has no update to offer. */
  public Task<Void> completeUpdate() {
    if (downloaded) {
      downloaded = false;
      offeredUpdateTypes = new int[0];
      report(InstallStatus.INSTALLING);
      report(InstallStatus.INSTALLED);
    }
    return new Task<>(null);
  }

  private void report(final int installStatus) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
          listener.onStateUpdate(new InstallState(installStatus));
        }
      }
    });
  }
}
