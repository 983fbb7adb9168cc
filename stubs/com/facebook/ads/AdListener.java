// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched.
package com.facebook.ads;

public interface AdListener {
  void onError(Ad ad, AdError adError);

  void onAdLoaded(Ad ad);

  void onAdClicked(Ad ad);

  void onLoggingImpression(Ad ad);
}
