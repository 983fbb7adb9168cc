/*
 * Loads one StartApp native ad on request and reports its text fields to the app, which lays them
 * out itself. APP_ID starts the SDK and then reapplies the Consent and SplashAds values kept in
 * fields, so those properties work whether they are set before or after it. DisplayNativeAd loads
 * into the single StartAppNativeAd made in the constructor. When an ad arrives, the given
 * arrangement's view is registered with it for impressions and clicks, and the ad's fields go out
 * through AdLoaded. A failed request raises AdFailedToLoad. An empty result raises AdLoadError and
 * then AdIsNull.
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
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

@DesignerComponent(version = 1,
    description = "StartAppNative ads load native ads.",
    nonVisible = true,
    category = ComponentCategory.MONETIZATION,
    iconName = "images/startappn.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.ACCESS_WIFI_STATE, android.permission.ACCESS_NETWORK_STATE, android.permission.ACCESS_COARSE_LOCATION, android.permission.ACCESS_FINE_LOCATION, android.permission.RECEIVE_BOOT_COMPLETED, android.permission.BLUETOOTH")
@UsesLibraries(libraries = "startapp.jar , startapp.aar, google-play-services.jar")
@UsesActivities(activities = {@ActivityElement(name = "com.startapp.android.publish.ads.list3d.List3DActivity", theme = "@android:style/Theme"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.OverlayActivity", theme = "@android:style/Theme.Translucent"),
    @ActivityElement(configChanges = "orientation|keyboardHidden|screenSize", name = "com.startapp.android.publish.adsCommon.activities.FullScreenActivity", theme = "@android:style/Theme")
})

public class StartAppNative extends AndroidNonvisibleComponent  implements Component {

    private static final String LOG_TAG = "StartAppNative";
    private final Activity activity;
    private final Context context;
    // Reused by every DisplayNativeAd call, and the receive callback reads the loaded ads back
    // from this same object.
    private StartAppNativeAd startAppNativeAd;
    private boolean ssplashAds = true;
    private boolean sconsent = false;
    private String appid;
    private View view;

    public StartAppNative(ComponentContainer container) {
        super(container.$form());
        this.activity = container.$context();
        this.context = container.$context();
        startAppNativeAd = new StartAppNativeAd(activity);

    }

    public View getView(){return view;}
    
	@DesignerProperty(defaultValue = "Your APP_ID", editorType = PropertyTypeConstants.PROPERTY_TYPE_STRING)
	@SimpleProperty(description = "AppId")
    public void APP_ID(String appId) {

        // Init runs before the consent and splash calls so they act on a started SDK. The consent
        // sent is the last value Consent stored, false by default.
        StartAppSDK.init(activity, appId, true);
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), sconsent);
        if (!ssplashAds) {
            StartAppAd.disableSplash();
        }
    }

    //Consent

	@DesignerProperty(defaultValue = "false", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
	@SimpleProperty(description="StartAppAds User Consent FOR GDPR")
    public void Consent(boolean consent) {
        // Keeping the value in a field lets a later APP_ID call send it again right after init.
        this.sconsent = consent;
        // the app id may already have been set: the SDK takes the consent now
        StartAppSDK.setUserConsent(this.context,"pas", System.currentTimeMillis(), consent);

    }

    //SplashAds

    @DesignerProperty(defaultValue = "true", editorType = PropertyTypeConstants.PROPERTY_TYPE_BOOLEAN)
    @SimpleProperty(description="Enable or Disable SplashAds For StartAppAds")
    public void SplashAds(boolean enabled) {
        this.ssplashAds = enabled;
        // Only false is passed to the SDK. True only changes the field that APP_ID checks.
        if (!enabled) {
            StartAppAd.disableSplash();
        }
    }

    @SimpleFunction(description="Set The Imaze Size from 0 - 6")
    public void DisplayNativeAd(int imageSize , final HVArrangement arrangement) {

        // Asks for one ad and turns off automatic image download, so the app gets only the image
        // URL in AdLoaded. The block's imageSize goes straight to setPrimaryImageSize.
        NativeAdPreferences prefs = new NativeAdPreferences()
            .setAdsNumber(1)                // Load one Native Ad
            .setAutoBitmapDownload(false) // Don't download images automatically
            .setPrimaryImageSize(imageSize);

        // Load the Ad
        startAppNativeAd.loadAd(prefs, new AdEventListener() {

            @Override
            public void onReceiveAd(Ad ad) {

                // Stays null when the list is empty, which also sends control into the AdIsNull
                // branch further down.
                NativeAdDetails nativeAd = null;
                //Get the List of loaded ads
                ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
                // With one or more ads only the first is used. With an empty list, AdLoadError and
                // then AdIsNull both fire for the same load.
                if (nativeAdsList.size() > 0) {
                    nativeAd = nativeAdsList.get(0);
                }else{
                    AdLoadError("Failed to Receive Enough Native Ads");
                }

                if(nativeAd != null){
                    //Register view for interaction (i.e. - impression and click)
                    nativeAd.registerViewForInteraction(arrangement.getView()); // the parent view of the native ad view
                    // The six strings are sent in this order: title, description, image URL,
                    // installs, category, package name.
                    AdLoaded(nativeAd.getTitle(),nativeAd.getDescription() , nativeAd.getImageUrl(), nativeAd.getInstalls(), nativeAd.getCategory(), nativeAd.getPackacgeName());
                }else{
                    AdIsNull("Ad is Null");
                }

            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
                // Native Ad failed to receive
                AdFailedToLoad("Ad failed to receive");
            }
        });
    }

    @SimpleEvent
    public void AdLoaded(String title , String description, String imageUrl, String installs, String category, String packageName){
        // The arguments keep the same order as the parameters, so the block receives them as
        // AdLoaded declares them.
        EventDispatcher.dispatchEvent(this,"AdLoaded", title, description, imageUrl, installs,category, packageName);
    }

    @SimpleEvent
    public void AdFailedToLoad(String message){
        // AdFailedToLoad is raised only from onFailedToReceiveAd. AdLoadError and AdIsNull are
        // raised only from onReceiveAd.
        EventDispatcher.dispatchEvent(this,"AdFailedToLoad", message);
    }
    @SimpleEvent
    public void AdLoadError(String message){
        EventDispatcher.dispatchEvent(this,"AdLoadError", message);
    }

    @SimpleEvent
    public void AdIsNull(String message){
        EventDispatcher.dispatchEvent(this,"AdIsNull", message);
    }
}
