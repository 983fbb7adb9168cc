// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
// init keeps the app id: loads fill with placeholder ads once it is set, and fail while it is empty.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
  private static String appId = "";

  public static void init(Context context, String appId, boolean returnAds) {
    StartAppSDK.appId = appId == null ? "" : appId;
  }

  /** Placeholder ads collect no data, so the user's consent changes nothing here. */
  public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
  }

  /** Runs the load on the main looper: it fills while an app id is set. */
  public static void load(final Runnable filled, final Runnable failed) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        (appId.isEmpty() ? failed : filled).run();
      }
    });
  }
}
