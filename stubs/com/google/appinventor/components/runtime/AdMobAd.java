// Part of the stand-ins for Kodular's AdMob components (Google Mobile Ads is not served, and ad
// servers are not rebuilt): no ad is fetched. A load with an ad unit id completes on the main looper
// with a placeholder ad and raises AdLoaded; an empty id raises AdFailedToLoad. Showing a loaded ad
// raises AdOpened, then the reward where there is one, then AdClosed.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

abstract class AdMobAd extends AndroidNonvisibleComponent {
  static final int ERROR_CODE_NO_FILL = 3;

  private String adUnitId = "";
  private boolean loaded;

  AdMobAd(ComponentContainer container) {
    super(container.$form());
  }

  public String AdUnitID() {
    return adUnitId;
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    load(adUnitId, new Runnable() {
      @Override
      public void run() {
        loaded = true;
        AdLoaded();
      }
    }, new Runnable() {
      @Override
      public void run() {
        loaded = false;
        AdFailedToLoad(ERROR_CODE_NO_FILL, "No ad unit id");
      }
    });
  }

  /** Completes a load on the main looper: filled with a placeholder ad when there is an ad unit id. */
  static void load(final String adUnitId, final Runnable filled, final Runnable failed) {
    new Handler(Looper.getMainLooper()).post(adUnitId.isEmpty() ? failed : filled);
  }

  /** Shows the loaded ad once; without one nothing shows. */
  void show() {
    if (!loaded) {
      return;
    }
    loaded = false;
    AdOpened();
    rewardUser();
    AdClosed();
  }

  void rewardUser() {
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void AdFailedToLoad(int errorCode, String message) {
    EventDispatcher.dispatchEvent(this, "AdFailedToLoad", errorCode, message);
  }

  public void AdOpened() {
    EventDispatcher.dispatchEvent(this, "AdOpened");
  }

  public void AdClosed() {
    EventDispatcher.dispatchEvent(this, "AdClosed");
  }
}
