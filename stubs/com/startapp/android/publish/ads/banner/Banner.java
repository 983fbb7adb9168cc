// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
// A banner is a plain view showing a placeholder ad once loaded; tapping it is the ad's click.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class Banner extends TextView {
  private final BannerListener listener;

  public Banner(Context context, final BannerListener listener) {
    super(context);
    this.listener = listener;
    setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        listener.onClick(Banner.this);
      }
    });
  }

  public void loadAd(final int width, final int height) {
    StartAppSDK.load(new Runnable() {
      @Override
      public void run() {
        setText("Ad");
        setMinHeight(Math.round(height * getResources().getDisplayMetrics().density));
        setVisibility(VISIBLE);
        listener.onReceiveAd(Banner.this);
      }
    }, new Runnable() {
      @Override
      public void run() {
        listener.onFailedToReceiveAd(Banner.this);
      }
    });
  }

  public void hideBanner() {
    setVisibility(GONE);
  }
}
