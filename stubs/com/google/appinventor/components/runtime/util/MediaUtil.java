// Stand-in for App Inventor's MediaUtil: loads a picture from the app's assets.
package com.google.appinventor.components.runtime.util;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import com.google.appinventor.components.runtime.Form;
import java.io.IOException;
import java.io.InputStream;

public class MediaUtil {
  /** The asset's picture; null for no path. */
  public static BitmapDrawable getBitmapDrawable(Form form, String mediaPath) throws IOException {
    if (mediaPath == null || mediaPath.isEmpty()) {
      return null;
    }
    // Only assets; App Inventor's reads URLs.
    try (InputStream in = form.getAssets().open(mediaPath)) {
      return new BitmapDrawable(form.getResources(), BitmapFactory.decodeStream(in));
    }
  }
}
