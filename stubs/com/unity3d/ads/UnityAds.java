// Stand-in for Unity Ads 3.x (not served; ad servers are not rebuilt): no ad is fetched. Initializing
// with a game id readies Unity's default placements, "video" and "rewardedVideo", with placeholder ads
// on the main looper; an empty game id is an initialization error. Showing a ready placement starts
// and completes it, and it stays ready for the next one.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public class UnityAds {
  public enum FinishState { ERROR, SKIPPED, COMPLETED }

  public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

  private static final String[] DEFAULT_PLACEMENTS = { "video", "rewardedVideo" };
  private static final Set<String> ready = new HashSet<>();
  private static IUnityAdsListener listener;

  public static void initialize(Activity activity, final String gameId, final IUnityAdsListener listener,
      boolean testMode) {
    UnityAds.listener = listener;
    ready.clear();
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (gameId == null || gameId.isEmpty()) {
          listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "Game id is empty");
          return;
        }
        for (String placementId : DEFAULT_PLACEMENTS) {
          ready.add(placementId);
          listener.onUnityAdsReady(placementId);
        }
      }
    });
  }

  public static boolean isReady(String placementId) {
    return ready.contains(placementId);
  }

  /**
   * Start and finish arrive synchronously within show here; Unity Ads reports them later, as the
   * ad plays.
   */
  public static void show(Activity activity, String placementId) {
    if (listener == null) {
      return;
    }
    if (!ready.contains(placementId)) {
      listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "Placement " + placementId + " is not ready");
      return;
    }
    listener.onUnityAdsStart(placementId);
    listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
  }
}
