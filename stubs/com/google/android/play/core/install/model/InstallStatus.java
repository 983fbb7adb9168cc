// Stand-in for Play Core (com.google.android.play.core, not served) and the Play Store behind it:
// the store answers "no update available" unless a test offers one.
package com.google.android.play.core.install.model;

public class InstallStatus {
  public static final int DOWNLOADING = 2;
  public static final int INSTALLING = 3;
  public static final int INSTALLED = 4;
  public static final int DOWNLOADED = 11;
}
