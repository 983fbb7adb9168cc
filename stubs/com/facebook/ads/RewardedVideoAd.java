// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched. A load with a
// placement id completes on the main looper with a placeholder video; an empty id fails with a no-fill
// error. Showing the loaded video logs its impression, completes and closes.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardedVideoAd implements Ad {
  private final String placementId;
  private RewardedVideoAdListener listener;
  private boolean loaded;

  public RewardedVideoAd(Context context, String placementId) {
    this.placementId = placementId;
  }

  public void setAdListener(RewardedVideoAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
          listener.onAdLoaded(RewardedVideoAd.this);
        } else {
          listener.onError(RewardedVideoAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
      }
    });
  }

  public boolean isAdLoaded() {
    return loaded;
  }

  /**
   * The callbacks run inside show, before it returns; the SDK's come later, as its video screen
   * plays and closes.
   */
  public boolean show() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    listener.onLoggingImpression(this);
    listener.onRewardedVideoCompleted();
    listener.onRewardedVideoClosed();
    return true;
  }

  public void destroy() {
    listener = null;
    loaded = false;
  }
}
