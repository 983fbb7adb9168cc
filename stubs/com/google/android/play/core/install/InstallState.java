// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one.
package com.google.android.play.core.install;

public class InstallState {
  private final int installStatus;

  public InstallState(int installStatus) {
    this.installStatus = installStatus;
  }

  public int installStatus() {
    return installStatus;
  }
}
