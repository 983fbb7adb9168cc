// Stand-in for App Inventor's Image: a picture from the app's assets on an Android ImageView, drawn
// at its own size or, with ScalePictureToFit, scaled to fill the component.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.util.MediaUtil;
import java.io.IOException;

public class Image extends AndroidViewComponent {
  private final ImageView view;
  private String picture = "";

  public Image(ComponentContainer container) {
    super(container);
    view = new ImageView(container.$context());
    container.$add(this);
  }

  @Override
  public View getView() {
    return view;
  }

  public String Picture() {
    return picture;
  }

  public void Picture(String path) {
    picture = path == null ? "" : path;
    try {
      view.setImageDrawable(MediaUtil.getBitmapDrawable(container.$form(), picture));
    } catch (IOException e) {
      view.setImageDrawable(null);
    }
  }

  public void ScalePictureToFit(boolean scale) {
    view.setScaleType(scale ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
  }
}
