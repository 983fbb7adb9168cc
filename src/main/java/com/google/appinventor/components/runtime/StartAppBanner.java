/*
 * Wraps one StartApp banner so App Inventor blocks can start the SDK, load an ad and place the
 * banner inside an arrangement. Setting APP_ID initialises the SDK and then reapplies the Consent
 * and SplashAds values held in fields, so those properties take effect whether they are set before
 * or after it. CreateBannerAd asks for an ad, and DisplayBannerAd moves the banner view into the
 * chosen arrangement. The banner's callbacks surface as the AdLoaded, AdFailed and AdPressed
 * events.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.common.PropertyTypeConstants;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

@DesignerComponent(version = 1,
    description = "Start App Ads Component Lets you Add Various Ads From Startapp. Reward Ads Require API Level 16 or Higher",
    nonVisible = true,
    category = ComponentCategory.MONETIZATION,
    iconName = "images/startappb.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.ACCESS_WIFI_STATE, android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION, android.permission.RECEIVE_BOOT_COMPLETED, android.permission.BLUETOOTH")
@UsesLibraries(libraries = "startapp.jar , startapp.aar, google-play-services.jar")
@UsesActivities(activities = {@ActivityElement(name = "com.startapp.android.publish.ads.list3d.List3DActivity", theme = "@android:style/Theme"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.OverlayActivity", theme = "@android:style/Theme.Translucent"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.FullScreenActivity", theme = "@android:style/Theme")
})

public class StartAppBanner extends AndroidNonvisibleComponent  implements Component {

    private static final String LOG_TAG = "StartAppBanner";
    private final Activity activity;
    private final Context context;
    // Created once in the constructor and reused by every load, hide and display call, so each
    // component has exactly one banner.
    private final Banner bannerAd;
    //Consent Default False
    private boolean sconsent = false;
    //showSplash Default Is True
    private boolean ssplashAds = true;
    private String appid;
    private View view;

    /**
    * The Constructor
    **/

    public StartAppBanner(ComponentContainer container) {
        super(container.$form());
        this.activity = container.$context();
        this.context = container.$context();

        // The listener only forwards: a received ad fires AdLoaded, a failed load fires AdFailed
        // with a fixed message, and a tap fires AdPressed.
        bannerAd = new Banner(this.context, new BannerListener(){
			
			@Override
			public void onReceiveAd(View arg0) {
				AdLoaded();
				
			}
			
			@Override
			public void onFailedToReceiveAd(View arg0) {
				AdFailed("Failed To Load Ad. Please Wait While we retry Automatically");
				
			}
			
			@Override
			public void onClick(View arg0) {
				AdPressed();
				
			}
		});

    }

    public View getView(){return view;}
    
	@DesignerProperty(defaultValue = "Your APP_ID", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
	@SimpleProperty(description = "AppId")
    public void APP_ID(String appId) {

        // Init comes first so the consent and splash calls below act on a started SDK. The stored
        // consent is false until Consent is set, and it is sent with the current time in
        // milliseconds.
        StartAppSDK.init(activity, appId, true);
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), sconsent);
        // A false value left by an earlier SplashAds call is applied again here. True leaves
        // splash ads as the SDK already has them.
        if (!ssplashAds) {
            StartAppAd.disableSplash();
        }
    }

    //Consent

	@DesignerProperty(defaultValue = "false", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty(description="Sets the StartAppAds User Consent FOR GDPR")
    public void Consent(boolean consent) {
        this.sconsent = consent;
        // the app id may already have been set: the SDK takes the consent now
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), consent);

    }


    //SplashAds

	@DesignerProperty(defaultValue = "true", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty(description="Enable or Disable Splash Ads For StartAppAds")
    public void SplashAds(boolean enabled) {
        this.ssplashAds = enabled;
        // Only false reaches the SDK at once. True just updates the field that APP_ID reads.
        if (!enabled) {
            StartAppAd.disableSplash();
        }

    }

	@SimpleFunction  
    public void CreateBannerAd() {
        // Load the banner ad
        bannerAd.loadAd(320, 50);
    }

	@SimpleFunction
    public void HideBannerAd()
    {
        bannerAd.hideBanner();
    }

	@SimpleFunction
    public void DisplayBannerAd(AndroidViewComponent arrangement)
    {
        // The arrangement's view is cast to ViewGroup, so it has to be a container. It is also
        // kept as this component's view, which getView returns.
        ViewGroup parent = (ViewGroup) arrangement.getView();
        this.view = arrangement.getView();

        // add banner to the input parent, as first item with size of the adapted to the size of banner contents
        if(parent != null)
        {
            // Removing every child of the arrangement leaves the banner as its only content.
            parent.removeAllViews();
        }

        // An Android view can have only one parent, so adding the banner while it still sits in an
        // earlier arrangement would throw. Detaching it first lets DisplayBannerAd be called again
        // with the same or another arrangement.
        if (bannerAd.getParent() != null) {
            ((ViewGroup) bannerAd.getParent()).removeView(bannerAd);
        }
        // The banner goes in at index 0, full width and as tall as its content.
        parent.addView(bannerAd, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       
    }
	@SimpleEvent
    public void AdLoaded(){
            // All three event methods hand their arguments to EventDispatcher, which runs the
            // matching block in the app, if there is one.
            EventDispatcher.dispatchEvent(this,"AdLoaded");
    }

	@SimpleEvent
    public void AdPressed(){
            EventDispatcher.dispatchEvent(this,"AdPressed");
    }
	@SimpleEvent
    public void AdFailed(final String message){
            EventDispatcher.dispatchEvent(this,"AdFailed", message);
    }
    
}
