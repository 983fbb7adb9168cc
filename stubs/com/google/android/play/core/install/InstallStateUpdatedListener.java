// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one.
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
