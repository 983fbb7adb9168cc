// Stand-in for the repackaged Volley NetworkImageView of the swipe card extensions (not served): an
// ImageView that ViewUtil.setImageURL fills from the network.
package com.google.appinventor.components.runtime.volley.toolbox;

import android.content.Context;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
  public NetworkImageView(Context context) {
    super(context);
  }
}
