// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched. A placeholder
// interstitial is shown once: it opens, rewards through the reward listener where one is set, and is
// then expired.
package com.adcolony.sdk;

public class AdColonyInterstitial {
  private final AdColonyInterstitialListener listener;
  private boolean expired;

  AdColonyInterstitial(AdColonyInterstitialListener listener) {
    this.listener = listener;
  }

  public boolean isExpired() {
    return expired;
  }

  /**
   * Callbacks run inside show, before it returns, unlike the SDK's later callbacks.
   */
  public boolean show() {
    if (expired) {
      return false;
    }
    expired = true;
    listener.onOpened(this);
    if (AdColony.getRewardListener() != null) {
      AdColony.getRewardListener().onReward(new AdColonyReward());
    }
    return true;
  }
}
