/*
 * Shows a Facebook Audience Network banner inside an App Inventor arrangement and turns the ad
 * SDK's callbacks into blocks events. The constructor initializes the ad SDK and registers for
 * screen destruction. PlacementID must be set before DisplayAd, which builds a new AdView with
 * that ID, replaces the arrangement's contents with it and starts loading. The inner listener
 * forwards error, load and click callbacks to the AdLoadError, WhenAdLoaded and WhenAdClicked
 * events, and onDestroy releases the AdView the component currently holds.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;

@DesignerComponent(version = 1,
    category = ComponentCategory.MONETIZATION,
    description = "Facebook Banner Ads ",
    nonVisible = true,
    iconName = "images/fbBanner.png")
@UsesLibraries(libraries = "facebook.jar")
@UsesAssets(fileNames = "audience_network.dex")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.INTERNET, android.permission.ACCESS_NETWORK_STATE")

public final class FbBanner extends AndroidNonvisibleComponent implements OnDestroyListener {
  private String LOG_TAG = "FBBanner";

  /**
   * The current banner; DisplayAd replaces it on each call and onDestroy releases it.
   */
  private AdView adView;

  private ComponentContainer container;
  private Context context;

  private String placementId;
  // FBBanner activity
  private final Activity activity; 
      
  public FbBanner(ComponentContainer container) {
    super(container.$form());

    this.context=container.$context();
    this.context = container.$context();
    this.activity = container.$context();

    // Runs when the component is constructed, so the SDK is initialized before DisplayAd can
    // create an AdView.
    AudienceNetworkAds.initialize(this.context);  
    container.$form().registerForOnDestroy(this);
  }

  @DesignerProperty(defaultValue = "PlacementID",
      editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
  @SimpleProperty
  public void PlacementID(String id) {
    // Read only when DisplayAd creates the AdView, so a changed ID takes effect on the next
    // DisplayAd call.
    this.placementId=id;
  }
  
  
  @SimpleProperty(
      description = "Set Placement ID from Facebook")
  public String PlacementID() {
    return this.placementId;
  }
  
      

  
  @SimpleFunction()
  public void DisplayAd(HorizontalArrangement container) {
    
    // Destroys the previous banner so repeated calls do not leave an earlier AdView loading or
    // holding resources.
    if (adView != null) {
      adView.destroy();
    }
    adView = new AdView(container.$context(), placementId, AdSize.BANNER_HEIGHT_50);
    
    adView.setLayoutParams(
      new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
    ));


    //Add the ad listener.
    AdListener listenAd = new ListenToAd(this.activity);
    adView.setAdListener(listenAd);


    View fv = container.getView();

    // The arrangement's view must be a FrameLayout, or this cast throws ClassCastException.
    FrameLayout fbf = (FrameLayout)fv;

    // Clears whatever the arrangement showed before, so the banner becomes its only child.
    fbf.removeAllViews();

    fbf.addView(adView);

    //Initiate a request to load an ad.
    adView.loadAd();
  }

  public class ListenToAd implements AdListener {
    private Context mContext;

    public ListenToAd(Context ct) {
        mContext = ct;
    }

    /**
     * Passes the SDK's error text on as the AdLoadError event's argument.
     */
    public void onError(Ad ad, AdError adError) {
        AdLoadError(adError.getErrorMessage());
    }

    public void onAdLoaded(Ad ad) {
        WhenAdLoaded();
    }

    public void onAdClicked(Ad ad) {
        WhenAdClicked();
    }

    public void onLoggingImpression(Ad ad) {
        //Ad impression logged event
    }
}

  /**
   * Reached through the registerForOnDestroy call in the constructor; adView is still null if
   * DisplayAd never ran.
   */
  public void onDestroy() {
      if (adView != null) {
          adView.destroy();
      }
  }

  @SimpleEvent(description = "When user clicked an ad shown in your app.")
  public void WhenAdClicked() {
    EventDispatcher.dispatchEvent(this,"WhenAdClicked");
  }

  @SimpleEvent(description = "")
  public void WhenAdLoaded() {
    EventDispatcher.dispatchEvent(this,"WhenAdLoaded");
  }

  @SimpleEvent(description = "")
  public void AdLoadError(String error) {
    EventDispatcher.dispatchEvent(this,"AdLoadError", error);
  }
}
