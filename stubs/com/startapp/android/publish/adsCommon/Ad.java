// Stand-in for the StartApp SDK (not served; ad servers are not rebuilt): no ad is fetched.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public abstract class Ad {
  protected final Context context;

  protected Ad(Context context) {
    this.context = context;
  }
}
