// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
package com.startapp.android.publish.adsCommon;

public interface VideoListener {
  void onVideoCompleted();
}
