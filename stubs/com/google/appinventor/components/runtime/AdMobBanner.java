// Stand-in for Kodular's AdMobBanner (Google Mobile Ads is not served, and ad servers are not
// rebuilt): a plain view that shows nothing until an ad is loaded. A load with an ad unit id
// completes on the main looper with a placeholder ad and raises AdLoaded; an empty id raises
// AdFailedToLoad.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.widget.TextView;

public class AdMobBanner extends AndroidViewComponent {
  private final TextView view;
  private String adUnitId = "";

  public AdMobBanner(ComponentContainer container) {
    super(container);
    view = new TextView(container.$context());
    container.$add(this);
    Visible(false);
  }

  @Override
  public View getView() {
    return view;
  }

  public String AdUnitID() {
    return adUnitId;
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void LoadAd() {
    AdMobAd.load(adUnitId, new Runnable() {
      @Override
      public void run() {
        view.setText("Ad");
        AdLoaded();
      }
    }, new Runnable() {
      @Override
      public void run() {
        AdFailedToLoad(AdMobAd.ERROR_CODE_NO_FILL, "No ad unit id");
      }
    });
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void AdFailedToLoad(int errorCode, String message) {
    EventDispatcher.dispatchEvent(this, "AdFailedToLoad", errorCode, message);
  }
}
