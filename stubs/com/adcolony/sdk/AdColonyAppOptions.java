// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched.
// Its options configure the real SDK's ads; placeholder ads take none, so setting one only chains.
package com.adcolony.sdk;

public class AdColonyAppOptions {
  public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
    return this;
  }
}
