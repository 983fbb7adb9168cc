/*
 * Loads and shows one rewarded video ad from the Audience Network SDK and turns its callbacks into
 * block events. The constructor initializes the SDK and registers for the form's destroy callback
 * so that the current ad is released with the screen. PlacementID must be set before CreateAd,
 * which drops any earlier ad, builds a new one for that placement, attaches a listener that maps
 * each SDK callback to one event, and starts loading. DisplayRewardedAd does nothing unless an ad
 * exists and reports that it has loaded.
 */
package com.google.appinventor.components.runtime;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesActivities;
import com.google.appinventor.components.annotations.UsesAssets;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.annotations.androidmanifest.ActivityElement;
import com.google.appinventor.components.common.ComponentCategory;

@DesignerComponent(version = 1,
        description = "FaceBook Rewarded Video Ads",
        category = ComponentCategory.MONETIZATION,
        nonVisible = true,
        iconName = "images/fbre.png")

@SimpleObject
@UsesLibraries(libraries = "facebook.jar")
@UsesPermissions(permissionNames = "android.permission.INTERNET, android.permission.ACCESS_NETWORK_STATE")
@UsesAssets(fileNames = "audience_network.dex")
@UsesActivities(activities = {
        @ActivityElement(name = "com.facebook.ads.AudienceNetworkActivity", configChanges = "keyboardHidden|orientation|screenSize")
        })

public class FBRewarded extends AndroidNonvisibleComponent implements Component, OnDestroyListener {

    //Debugging
    private static final String LOG_TAG = "FBRewarded";

    //variables
    private RewardedVideoAd rewardedVideoAd;
    // CreateAd reads this when it builds the ad, so changing it later affects only the next
    // CreateAd.
    private String placementId;
    private ComponentContainer container;
    private Context context;

    // Runs once per component; the destroy registration ties the ad's lifetime to the form.
    public FBRewarded(ComponentContainer componentContainer) {
        super(componentContainer.$form());

        container = componentContainer;
        context = componentContainer.$context();

        //initialize the audience network
        AudienceNetworkAds.initialize(context);

        // for onDestroy
        container.$form().registerForOnDestroy(this);

    }

    /**
     * Load an ad to be displayed to user
     */
    @SimpleFunction(description = "Loads a new ad")
    public void CreateAd() {
        // Any earlier ad is destroyed before it is replaced, so at most one ad object is held at a
        // time.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        // The new ad uses whatever placementId holds at this moment; the designer default is the
        // literal "Placement-ID".
        rewardedVideoAd = new RewardedVideoAd(context, placementId);

        //pass the listener
        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The SDK's error message text becomes the event argument.
                AdFailedToLoad(adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                AdLoaded();
            }

            @Override
            public void onAdClicked(Ad ad) {
                AdClicked();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                AdLoggingImpression();
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Completion and closing map to separate events, so blocks can tell a finished
                // video from a closed ad.
                AdCompleted();
            }

            @Override
            public void onRewardedVideoClosed() {
                AdClosed();
            }
        });
        // loads the ad
        rewardedVideoAd.loadAd();
    }

    /**
     * the Facebook Placement ID
     */
    @SimpleProperty(
            userVisible = true,
            category = PropertyCategory.BEHAVIOR
    )
    public String PlacementID() {
        return placementId;
    }

    @SimpleProperty(
            userVisible = true,
            description = "Used to set Facebook Placement ID"
    )
    @DesignerProperty(
            defaultValue = "Placement-ID"
    )
    public void PlacementID(String placementId) {
        this.placementId = placementId;
    }

    /**
     * Shows an ad to the user
     */
    @SimpleFunction(description = "Shows an ad to the user.")
    public void DisplayRewardedAd() {
        // Returns without raising any event when no ad has been created or loading has not
        // finished, for example when called right after CreateAd.
        if (rewardedVideoAd == null  || !rewardedVideoAd.isAdLoaded()) {
            return;
        }

        rewardedVideoAd.show();
    }

    // Called through the form's destroy registration, and releases the current ad if there is one.
    @Override
    public void onDestroy() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }

    }

    //=======================================================================//
    /**
     * Events
     */
    /**
     * Called when an ad is clicked
     */
    @SimpleEvent(description = "Event triggered when ads are clicked")
    public void AdClicked() {
        EventDispatcher.dispatchEvent(this, "AdClicked");
    }

    /**
     * Called when an ad exit
     */
    @SimpleEvent(description = "Called when the user is about to return to the application after clicking on an ad")
    public void AdClosed() {
        EventDispatcher.dispatchEvent(this, "AdClosed");
    }

    /**
     * Called when an ad is loaded
     */
    @SimpleEvent(description = "Called when an ad is loaded")
    public void AdLoaded() {
        EventDispatcher.dispatchEvent(this, "AdLoaded");
    }

    /**
     * called when an ad failed to load
     */
    @SimpleEvent(description = "Called when an ad failed to load. message will display the error and reason for failure")
    public void AdFailedToLoad(String message) {
        EventDispatcher.dispatchEvent(this, "AdFailedToLoad", message);
    }

    /**
     * Called when the user has completed the ad
     */
    @SimpleEvent(description = "Called when an ad is completed")
    public void AdCompleted() {
        // Raised from onRewardedVideoCompleted; the blocks that handle this event decide on any
        // reward.
        EventDispatcher.dispatchEvent(this, "AdCompleted");
    }

    /**
     * Called when the ad logs an impression
     */
    @SimpleEvent(description = "LoggingImpression")
    public void AdLoggingImpression() {
        EventDispatcher.dispatchEvent(this, "AdLoggingImpression");
    }
}
