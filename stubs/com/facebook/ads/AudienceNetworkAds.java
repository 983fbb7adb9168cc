// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched.
// Nothing needs setting up for placeholder ads.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
  public static void initialize(Context context) {
  }
}
