// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
// Only the number of ads changes placeholder ads; the other options chain.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
  int adsNumber = 1;

  public NativeAdPreferences setAdsNumber(int adsNumber) {
    this.adsNumber = adsNumber;
    return this;
  }

  public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
    return this;
  }

  public NativeAdPreferences setPrimaryImageSize(int size) {
    return this;
  }
}
