// Stand-in for Kodular's AdMobRewardedVideo (see AdMobAd: no ad server is reached); the placeholder
// video rewards one coin.
package com.google.appinventor.components.runtime;

public class AdMobRewardedVideo extends AdMobAd {
  public AdMobRewardedVideo(ComponentContainer container) {
    super(container);
  }

  public void ShowAd() {
    show();
  }

  @Override
  void rewardUser() {
    AdRewarded("coins", 1);
  }

  public void AdRewarded(String type, int amount) {
    EventDispatcher.dispatchEvent(this, "AdRewarded", type, amount);
  }
}
