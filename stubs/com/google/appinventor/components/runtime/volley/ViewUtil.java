// Stand-in for the repackaged Volley helper of the swipe card extensions (not served): it loads an
// image URL into a NetworkImageView through the served Volley library (com.android.volley), showing
// the loading icon (an asset) meanwhile and the offline icon (an asset) when the load fails.
package com.google.appinventor.components.runtime.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;
import com.google.appinventor.components.runtime.volley.toolbox.NetworkImageView;
import java.io.InputStream;

public class ViewUtil {
  private static RequestQueue queue;

  public static void setImageURL(Context context, final NetworkImageView view, String url,
      String loadingIcon, final String offlineIcon) {
    final Context app = context.getApplicationContext();
    view.setImageBitmap(asset(app, loadingIcon));
    if (queue == null) {
      queue = Volley.newRequestQueue(app);
    }
    queue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
      @Override
      public void onResponse(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
      }
    }, 0, 0, ImageView.ScaleType.CENTER_CROP, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        view.setImageBitmap(asset(app, offlineIcon));
      }
    }));
  }

  private static Bitmap asset(Context context, String name) {
    if (name == null || name.isEmpty()) {
      return null;
    }
    try (InputStream in = context.getAssets().open(name)) {
      return BitmapFactory.decodeStream(in);
    } catch (Exception e) {
      return null;
    }
  }
}
