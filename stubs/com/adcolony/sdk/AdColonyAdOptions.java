// Stand-in for the AdColony SDK (not served; ad servers are not rebuilt): no ad is fetched.
// Its options configure the real SDK's ads; placeholder ads take none, so setting one only chains.
package com.adcolony.sdk;

public class AdColonyAdOptions {
  public AdColonyAdOptions enableConfirmationDialog(boolean enabled) {
    return this;
  }

  public AdColonyAdOptions enableResultsDialog(boolean enabled) {
    return this;
  }

  public AdColonyAdOptions setUserMetadata(AdColonyUserMetadata metadata) {
    return this;
  }
}
