// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import java.util.ArrayList;

/**
 * A filled load refills the one shared list with adsNumber placeholders, and loadAd returns true
 * even when the load fails.
 */
public class StartAppNativeAd extends Ad {
  private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

  public StartAppNativeAd(Context context) {
    super(context);
  }

  public boolean loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
    StartAppSDK.load(new Runnable() {
      @Override
      public void run() {
        nativeAds.clear();
        for (int i = 0; i < preferences.adsNumber; i++) {
          nativeAds.add(new NativeAdDetails(context));
        }
        listener.onReceiveAd(StartAppNativeAd.this);
      }
    }, new Runnable() {
      @Override
      public void run() {
        listener.onFailedToReceiveAd(StartAppNativeAd.this);
      }
    });
    return true;
  }

  public ArrayList<NativeAdDetails> getNativeAds() {
    return nativeAds;
  }
}
