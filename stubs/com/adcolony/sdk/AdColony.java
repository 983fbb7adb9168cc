// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched. A request
// for a configured zone is filled on the main looper with a placeholder interstitial; an empty zone id
// is not filled.
package com.adcolony.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AdColony {
  private static AdColonyRewardListener rewardListener;

  public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
    return appId != null && !appId.isEmpty();
  }

  public static boolean setRewardListener(AdColonyRewardListener listener) {
    rewardListener = listener;
    return true;
  }

  static AdColonyRewardListener getRewardListener() {
    return rewardListener;
  }

  public static boolean requestInterstitial(final String zoneId, final AdColonyInterstitialListener listener,
      AdColonyAdOptions options) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (zoneId == null || zoneId.isEmpty()) {
          listener.onRequestNotFilled(new AdColonyZone());
        } else {
          listener.onRequestFilled(new AdColonyInterstitial(listener));
        }
      }
    });
    return true;
  }
}
