// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
// A placeholder native ad: it advertises the app showing it, and has no image.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.view.View;

public class NativeAdDetails {
  private final Context context;

  NativeAdDetails(Context context) {
    this.context = context;
  }

  public String getTitle() {
    return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
  }

  public String getDescription() {
    return "Placeholder ad";
  }

  public String getImageUrl() {
    return "";
  }

  public String getInstalls() {
    return "0";
  }

  public String getCategory() {
    return "";
  }

  public String getPackacgeName() {
    return context.getPackageName();
  }

  /** Placeholder ads have nothing to open when their view is tapped. */
  public void registerViewForInteraction(View view) {
  }
}
