// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched.
package com.facebook.ads;

public class AdSize {
  public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

  final int height;

  private AdSize(int height) {
    this.height = height;
  }
}
