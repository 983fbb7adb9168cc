// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
// A loaded placeholder video plays to its end when shown.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {
  public enum AdMode { REWARDED_VIDEO }

  private VideoListener videoListener;
  private boolean loaded;

  public StartAppAd(Context context) {
    super(context);
  }

  /** Placeholder ads have no splash screen to turn off. */
  public static void disableSplash() {
  }

  public boolean loadAd(AdMode mode, final AdEventListener listener) {
    StartAppSDK.load(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        listener.onReceiveAd(StartAppAd.this);
      }
    }, new Runnable() {
      @Override
      public void run() {
        listener.onFailedToReceiveAd(StartAppAd.this);
      }
    });
    return true;
  }

  public void setVideoListener(VideoListener listener) {
    videoListener = listener;
  }

  public boolean showAd() {
    if (!loaded) {
      return false;
    }
    loaded = false;
    if (videoListener != null) {
      videoListener.onVideoCompleted();
    }
    return true;
  }
}
