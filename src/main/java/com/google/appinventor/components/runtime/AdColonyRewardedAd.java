/*
 * Wraps the AdColony SDK as a non-visible component for rewarded video ads, following the same
 * load-then-show pattern as the interstitial component. Designer properties fill fields;
 * CreateRewardedAd builds options with confirmation and results dialogs, registers a reward
 * listener with the SDK, configures AdColony and creates the single listener shared by all
 * requests. DisplayRewardedAd shows a cached, unexpired ad or else requests one, so a show
 * normally needs two calls. Fill, no-fill, open, expiry and reward callbacks become App Inventor
 * events.
 */
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Context;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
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

@DesignerComponent(
    version = 1,
    description = "AdColony Rewarded ",
    category = ComponentCategory.MONETIZATION,
    nonVisible = true,
    iconName = "images/adcolonyr.png")
@SimpleObject
@UsesLibraries(libraries = "adcolony.jar")
@UsesPermissions(permissionNames = "android.permission.INTERNET, android.permission.ACCESS_NETWORK_STATE,"
        +"android.permission.WRITE_EXTERNAL_STORAGE ,"
        +"android.permission.VIBRATE")
@UsesActivities(activities={
                    @ActivityElement( name="com.adcolony.sdk.AdColonyInterstitialActivity",
                                    configChanges = "keyboardHidden|orientation|screenSize",
                                    hardwareAccelerated = "true"),
                    @ActivityElement( name="com.adcolony.sdk.AdColonyAdViewActivity",
                                    configChanges = "keyboardHidden|orientation|screenSize",
                                    hardwareAccelerated = "true")
                  })
public final class AdColonyRewardedAd extends AndroidNonvisibleComponent  {

// Set by onRequestFilled and replaced on each later fill; null until the first fill.
private AdColonyInterstitial ad;
private AdColonyAdOptions adOptions;
private Activity activity;
private Context context;
// Created in CreateRewardedAd and handed to each request, so CreateRewardedAd must run before
// DisplayRewardedAd.
private AdColonyInterstitialListener listener;
private String appid;
private String zoneid;
private String userid;
private boolean screenOn;
private int age;
// Starts false and becomes true once a request has been filled; nothing in this class sets it
// back.
private boolean mode = false;


  public AdColonyRewardedAd(ComponentContainer container){
      super(container.$form());
      // Assigning $context() to an Activity field makes the form's activity the one passed to
      // AdColony.configure.
      activity = container.$context();
      context = container.$context();
  }

  @DesignerProperty(defaultValue = "App_Id", editorType = "string")
  @SimpleProperty
  public void APP_ID(String appId2) {
      appid = appId2;
  }

  @DesignerProperty(defaultValue = "Zone_Id", editorType = "string")
  @SimpleProperty
  public void ZONE_ID(String zoneId2) {
      zoneid = zoneId2;
  }

  @DesignerProperty(defaultValue = "False", editorType = "boolean")
  @SimpleProperty
  public void KeepScreenOn(boolean kso) {
      screenOn = kso;
  }

  @DesignerProperty(defaultValue = "26", editorType = "integer")
  @SimpleProperty
  public void USER_AGE(int userage) {
      age = userage;
  }
  
  @SimpleFunction
  public void CreateRewardedAd(){
    // Keep-screen-on and age are captured at this point, so later property changes take effect
    // only after another CreateRewardedAd call, while zoneid is read afresh at each request.
    AdColonyAppOptions appOptions = new AdColonyAppOptions().setKeepScreenOn(screenOn);
    AdColonyUserMetadata adMetaData = new AdColonyUserMetadata().setUserAge(age);
    // Enables AdColony's confirmation dialog and its results dialog for rewarded playback.
    adOptions = new AdColonyAdOptions().enableConfirmationDialog(true).enableResultsDialog(true).setUserMetadata(adMetaData);
    // The reward listener is registered with the SDK itself rather than with this listener, and is
    // set before configure; each reward the SDK reports raises OnReward.
    AdColony.setRewardListener(new AdColonyRewardListener() {
      @Override
      public void onReward(AdColonyReward reward) {
        OnReward();
      }
    });
    // Configuration uses the app id and this zone, and happens before any request from
    // DisplayRewardedAd.
    AdColony.configure(activity,appOptions, appid, zoneid);
     listener = new AdColonyInterstitialListener() {
       @Override
       public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
           // Storing the ad is what lets the next DisplayRewardedAd call show it: the first call
           // finds ad null and requests, this fill stores it and raises RequestFilled, and a
           // second call finds it unexpired and calls show().
           ad = adColonyInterstitial;
           mode = true;
           RequestFilled();
         }

         @Override
         public void onRequestNotFilled(AdColonyZone zone) {
           RequestNotFilled();
         }

         @Override
         public void onOpened(AdColonyInterstitial ad) {
           AdOpened();
         }

         @Override
         public void onExpiring(AdColonyInterstitial ad) {
             // Request a fresh ad so one is ready when the current one expires.
             AdColony.requestInterstitial(zoneid, this, adOptions);
             AdExpiring();
         }
     };

  }

  @SimpleFunction
  public void DisplayRewardedAd(){
    // An expired ad is handled like a missing one: a new request is sent and nothing is shown on
    // this call.
    if (ad != null && !ad.isExpired())
    {
        ad.show();
    }else{
      AdColony.requestInterstitial(zoneid, listener, adOptions);
    }
  }

  @SimpleEvent
  public void RequestFilled(){
    EventDispatcher.dispatchEvent(this, "RequestFilled");
  }

  @SimpleEvent
  public void RequestNotFilled(){
    EventDispatcher.dispatchEvent(this, "RequestNotFilled");

  }

  @SimpleEvent
  public void AdExpiring(){
    EventDispatcher.dispatchEvent(this, "AdExpiring");
  }

  @SimpleEvent
  public void AdOpened(){
    EventDispatcher.dispatchEvent(this, "AdOpened");
  }

  @SimpleEvent
  public void OnReward(){
    // The name string chooses which block handler runs for the reward.
    EventDispatcher.dispatchEvent(this, "OnReward");
  }

}
