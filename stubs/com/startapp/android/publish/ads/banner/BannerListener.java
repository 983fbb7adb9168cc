// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {
  void onReceiveAd(View banner);

  void onFailedToReceiveAd(View banner);

  void onClick(View banner);
}
