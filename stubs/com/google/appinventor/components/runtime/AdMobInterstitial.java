// Stand-in for Kodular's AdMobInterstitial (see AdMobAd: no ad server is reached).
package com.google.appinventor.components.runtime;

public class AdMobInterstitial extends AdMobAd {
  public AdMobInterstitial(ComponentContainer container) {
    super(container);
  }

  public void ShowInterstitialAd() {
    show();
  }
}
