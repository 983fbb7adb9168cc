// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched.
package com.adcolony.sdk;

public interface AdColonyRewardListener {
  void onReward(AdColonyReward reward);
}
