/*
 * Shows rewarded video ads from the fixed "rewardedVideo" placement through the Unity Ads SDK, as
 * a non-visible component. The GameID and TestMode properties just keep values until
 * CreateRewardedAd creates the SDK listener and calls initialize with them. After that, a new
 * GameID triggers another initialize. SDK callbacks become AdIsReady, AdIsStarted, AdIsFinished,
 * AdFailedToLoad and AdLoadError events. DisplayRewardedAd checks readiness first, so a show
 * attempt before AdIsReady ends in AdFailedToDisplay.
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
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * The manifest entries name the SDK's ad screens in accelerated and software variants. Their
 * configChanges lists let the screens handle rotation and similar changes themselves rather than
 * being restarted.
 */
@DesignerComponent(version = 1,
        description = "Unity Ads Rewarded Video ads",
        category = ComponentCategory.MONETIZATION,
        nonVisible = true,
        iconName = "images/unity.png"
)
@UsesLibraries(libraries = "unity.jar,unity.aar")
@SimpleObject
@UsesActivities(activities =
        {@ActivityElement(name = "com.unity3d.services.ads.adunit.AdUnitActivity", theme = "@android:style/Theme.NoTitleBar.Fullscreen", hardwareAccelerated = "true", configChanges = "fontScale|keyboard|keyboardHidden|locale|mnc|mcc|navigation|orientation|screenLayout|screenSize|smallestScreenSize|uiMode|touchscreen"),
                @ActivityElement(name = "com.unity3d.services.ads.adunit.AdUnitTransparentActivity", theme = "@android:style/Theme.Translucent.NoTitleBar.Fullscreen", hardwareAccelerated = "true", configChanges = "fontScale|keyboard|keyboardHidden|locale|mnc|mcc|navigation|orientation|screenLayout|screenSize|smallestScreenSize|uiMode|touchscreen"),
                @ActivityElement(name = "com.unity3d.services.ads.adunit.AdUnitTransparentSoftwareActivity", theme = "@android:style/Theme.Translucent.NoTitleBar.Fullscreen", hardwareAccelerated = "false", configChanges = "fontScale|keyboard|keyboardHidden|locale|mnc|mcc|navigation|orientation|screenLayout|screenSize|smallestScreenSize|uiMode|touchscreen"),
                @ActivityElement(name = "com.unity3d.services.ads.adunit.AdUnitSoftwareActivity", theme = "@android:style/Theme.NoTitleBar.Fullscreen", hardwareAccelerated = "false", configChanges = "fontScale|keyboard|keyboardHidden|locale|mnc|mcc|navigation|orientation|screenLayout|screenSize|smallestScreenSize|uiMode|touchscreen"),
        })

@UsesPermissions(permissionNames = "android.permission.INTERNET,android.permission.ACCESS_NETWORK_STATE")
public class UnityRewardedVideoAd extends AndroidNonvisibleComponent implements Component {
    private View view;

    // The same container context fills both activity and context. The SDK calls receive the
    // activity field.
    public UnityRewardedVideoAd(ComponentContainer container) {
        super(container.$form());
        activity = container.$context();
        context = container.$context();
    }

    // Stays null until CreateRewardedAd, and GameID reads that to know whether initializing is
    // possible yet.
    private IUnityAdsListener rewardedAd;
    private String gameId;
    // False by default, and only consulted inside initialize calls. Changing it after
    // CreateRewardedAd has no effect until GameID or CreateRewardedAd runs again.
    private boolean utestmode;
    private Activity activity;
    private Context context;
    // Fixed with no setter; isReady and show both use it.
    private String placementId = "rewardedVideo";


    @DesignerProperty(editorType = "string", defaultValue = "Your GameID")
    @SimpleProperty(description = "Your Game ID")
    public void GameID(String gameid) {
        this.gameId = gameid;
        // The designer sets TestMode after GameID and the SDK heeds only its first initialize,
        // so that one waits for CreateRewardedAd, which passes both
        if (rewardedAd != null) {
            UnityAds.initialize(activity, gameid, rewardedAd, utestmode);
        }
    }


    @DesignerProperty(editorType = "boolean", defaultValue = "false")
    @SimpleProperty
    public void TestMode(boolean testmode) {
        utestmode = testmode;
    }


    @SimpleFunction
    public void CreateRewardedAd() {
        // Calling this again discards the previous listener and initializes once more with
        // whatever gameId and utestmode now hold.
        rewardedAd = new IUnityAdsListener() {

            @Override
            public void onUnityAdsReady(final String message) {
                AdIsReady(message);
            }

            @Override
            public void onUnityAdsStart(final String message) {
                AdIsStarted(message);

            }

            // The finish state decides the event. A completed view gives AdIsFinished with true, a
            // skipped view gives it with false, ERROR becomes AdFailedToLoad, and any other state
            // is ignored.
            @Override
            public void onUnityAdsFinish(final String message, final UnityAds.FinishState finishState) {
                if (finishState == UnityAds.FinishState.COMPLETED) {
                    AdIsFinished(message, true);
                } else if (finishState == UnityAds.FinishState.SKIPPED) {
                    AdIsFinished(message, false);
                } else if (finishState == UnityAds.FinishState.ERROR) {
                    AdFailedToLoad(message);
                }
            }

            // Only the message text is forwarded; the error kind argument is not used.
            @Override
            public void onUnityAdsError(final UnityAds.UnityAdsError unityAdsError, final String errorMessage) {
                AdLoadError(errorMessage);
            }

        };
        UnityAds.initialize(activity, gameId, rewardedAd, utestmode);
    }

    @SimpleFunction
    public void DisplayRewardedAd() {

        // When the SDK has not yet reported "rewardedVideo" ready, nothing is shown and
        // AdFailedToDisplay fires with a fixed message.
        if (UnityAds.isReady(placementId)) {
            UnityAds.show(activity, placementId);

        } else {
            AdFailedToDisplay("Ad Failed to Display");
        }

    }

    @SimpleEvent
    public void AdIsFinished(String message, boolean finishState) {
        // The boolean tells a full view (true) from a skipped one (false), as mapped in
        // onUnityAdsFinish.
        EventDispatcher.dispatchEvent(this, "AdIsFinished", message, finishState);
    }

    @SimpleEvent
    public void AdLoadError(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "AdLoadError", errorMessage);
    }

    @SimpleEvent
    public void AdFailedToDisplay(String errorMessage) {
        EventDispatcher.dispatchEvent(this, "AdFailedToDisplay", errorMessage);
    }


    @SimpleEvent
    public void AdFailedToLoad(String message) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", message);
    }

    @SimpleEvent
    public void AdIsReady(String message) {
        EventDispatcher.dispatchEvent(this, "AdIsReady", message);
    }

    @SimpleEvent
    public void AdIsStarted(String message) {
        EventDispatcher.dispatchEvent(this, "AdIsStarted", message);
    }


}
