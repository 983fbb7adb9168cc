/*
 * Loads and shows a StartApp rewarded video through one StartAppAd created in the constructor.
 * APP_ID starts the SDK and then reapplies the Consent and SplashAds values stored in fields, so
 * those properties can be set before or after it. CreateRewardAd requests the ad in rewarded-video
 * mode and sets the listener that raises AdCompleted when the video finishes. DisplayRewardAd then
 * shows what that same object holds. A received ad raises AdDislayed, and a failed load raises
 * AdFailedToLoad.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;
import android.view.View;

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
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.VideoListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

@DesignerComponent(version = 1,
    description = "StartAppRewardedVideo loads reward video ads , it require API Level 16 or higher",
    nonVisible = true,
    category = ComponentCategory.MONETIZATION,
    iconName = "images/startappr.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.ACCESS_WIFI_STATE, android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION, android.permission.RECEIVE_BOOT_COMPLETED, android.permission.BLUETOOTH")
@UsesLibraries(libraries = "startapp.jar , startapp.aar, google-play-services.jar")
@UsesActivities(activities = {@ActivityElement(name = "com.startapp.android.publish.ads.list3d.List3DActivity", theme = "@android:style/Theme"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.OverlayActivity", theme = "@android:style/Theme.Translucent"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.FullScreenActivity", theme = "@android:style/Theme")
})

public class StartAppRewardedVideo extends AndroidNonvisibleComponent  implements Component {

    private static final String LOG_TAG = "StartAppRewardedVideo";
    private final Activity activity;
    private final Context context;
    // One object handles both loading and showing, so DisplayRewardAd shows whatever the most
    // recent CreateRewardAd loaded.
    private StartAppAd startAppRewardAd;
    //Consent Default False
    private boolean sconsent = false;
    //showSplash Default Is True
    private boolean ssplashAds = true;
    private String appid;
    private View view;

    /**
    * The Constructor
    **/

    public StartAppRewardedVideo(ComponentContainer container) {
        super(container.$form());
        this.activity = container.$context();
        this.context = container.$context();
        startAppRewardAd = new StartAppAd(activity);

    }

    public View getView(){return view;}
    
	@DesignerProperty(defaultValue = "Your APP_ID", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
	@SimpleProperty(description = "AppId")
    public void APP_ID(String appId) {

        // Init comes before consent and splash so both reach a started SDK. The consent sent is
        // the stored field, false until Consent sets it.
        StartAppSDK.init(activity, appId, true);
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), sconsent);
        if (!ssplashAds) {
            StartAppAd.disableSplash();
        }
    }

    //Consent

	@DesignerProperty(defaultValue = "false", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty(description="Sets the StartAppAds User Consent FOR GDPR")
    public void Consent(boolean consent) {
        // The field keeps the value for an APP_ID call made later.
        this.sconsent = consent;
        // the app id may already have been set: the SDK takes the consent now
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), consent);

    }

    //SplashAds

	@DesignerProperty(defaultValue = "true", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty(description="Enable or Disable Splash Ads For StartAppAds")
    public void SplashAds(boolean enabled) {
        this.ssplashAds = enabled;
        // Only false is applied to the SDK. True only updates the field that APP_ID reads.
        if (!enabled) {
            StartAppAd.disableSplash();
        }

    }

    @SimpleFunction
    public void CreateRewardAd(){
        // AdDislayed fires when the ad has been received, that is when loading ends, not when the
        // video appears on screen.
        startAppRewardAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener(){

            @Override
            public void onReceiveAd(Ad arg0) {
                AdDislayed();

            }

            @Override
            public void onFailedToReceiveAd(Ad arg0) {
                AdFailedToLoad("Failed to receive ad");

            }

        });
        // Set on the same object right after the load request, and each CreateRewardAd call sets a
        // new listener.
        startAppRewardAd.setVideoListener(new VideoListener() {
            @Override
            public void onVideoCompleted() {
                AdCompleted();

            }
        });
    }

    @SimpleFunction
    public void DisplayRewardAd(){
        // Shows the ad that CreateRewardAd loaded into startAppRewardAd. Completion comes later
        // through the video listener as AdCompleted.
        startAppRewardAd.showAd();
    }

    @SimpleEvent
    public void AdCompleted() {
        EventDispatcher.dispatchEvent(this,"AdCompleted");
    }

    @SimpleEvent
    public void AdDislayed() {
        EventDispatcher.dispatchEvent(this,"AdDislayed");
    }

    @SimpleEvent
    public void AdFailedToLoad(String message) {
        // The failure message passed to this event is the fixed text set in CreateRewardAd.
        EventDispatcher.dispatchEvent(this,"AdFailedToLoad", message);
    }


}
