// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched. A banner is a
// plain view: a load with a placement id completes on the main looper with a placeholder ad shown in
// it, and a click on it is reported as the ad's click (its page is not rebuilt); an empty id fails
// with a no-fill error.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements Ad {
  private final String placementId;
  private AdListener listener;

  public AdView(Context context, String placementId, AdSize size) {
    super(context);
    this.placementId = placementId;
    setMinHeight(Math.round(size.height * context.getResources().getDisplayMetrics().density));
  }

  public void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        if (listener == null) {
          return;
        }
        if (placementId != null && !placementId.isEmpty()) {
          setText("Ad");
          setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              if (listener != null) {
                listener.onAdClicked(AdView.this);
              }
            }
          });
          listener.onAdLoaded(AdView.this);
          listener.onLoggingImpression(AdView.this);
        } else {
          listener.onError(AdView.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
        }
      }
    });
  }

  public void destroy() {
    listener = null;
  }
}
