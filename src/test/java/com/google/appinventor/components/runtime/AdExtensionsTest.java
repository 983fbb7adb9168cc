/*
 * Robolectric tests for the ad extensions against a test form that records each raised event as a
 * "Name(args)" string, which take returns and then clears. Each test sets an ad's ids, calls its
 * create and display methods in the order an app would, and compares the recorded events after
 * each step. Banners are placed into HorizontalArrangements, and their views are read back from
 * the arrangement. The last test gives empty ids and expects the failure events instead, with the
 * screen left running.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdExtensionsTest {
  /**
   * JUnit makes a new instance for each test method, so each test gets its own form and its own
   * recorded events.
   */
  private final TestForm form = TestForm.start();

  @Test
  public void adColonyInterstitialFillsOnFirstDisplayThenOpens() {
    AdColonyInterstitialAd ad = new AdColonyInterstitialAd(form);
    ad.APP_ID("app");
    ad.ZONE_ID("zone");
    ad.CreateInterstitialAd();
    ad.DisplayInterstitialAd();
    // The first display reports the fill, and only a second display opens the ad.
    assertEquals(List.of("RequestFilled()"), form.take());
    ad.DisplayInterstitialAd();
    assertEquals(List.of("AdOpened()"), form.take());
  }

  @Test
  public void adColonyRewardedOpensAndRewards() {
    AdColonyRewardedAd ad = new AdColonyRewardedAd(form);
    ad.APP_ID("app");
    ad.ZONE_ID("zone");
    ad.CreateRewardedAd();
    ad.DisplayRewardedAd();
    assertEquals(List.of("RequestFilled()"), form.take());
    ad.DisplayRewardedAd();
    // For the rewarded ad the second display raises both the open and the reward, in that order.
    assertEquals(List.of("AdOpened()", "OnReward()"), form.take());
  }

  @Test
  public void facebookRewardedLoadsAndPlays() {
    FBRewarded ad = new FBRewarded(form);
    ad.PlacementID("placement");
    // Displaying before CreateAd raises nothing, which is why the take after CreateAd holds only
    // AdLoaded.
    ad.DisplayRewardedAd();
    ad.CreateAd();
    assertEquals(List.of("AdLoaded()"), form.take());
    ad.DisplayRewardedAd();
    assertEquals(List.of("AdLoggingImpression()", "AdCompleted()", "AdClosed()"), form.take());
  }

  @Test
  public void facebookBannerFillsTheArrangementTakesClicksAndStopsWithTheScreen() {
    FbBanner banner = new FbBanner(form);
    HorizontalArrangement arrangement = new HorizontalArrangement(form);
    banner.PlacementID("placement");
    banner.DisplayAd(arrangement);
    ViewGroup frame = (ViewGroup) arrangement.getView();
    // DisplayAd adds exactly one child, the banner view, to the arrangement.
    assertEquals(1, frame.getChildCount());
    assertEquals(List.of("WhenAdLoaded()"), form.take());
    frame.getChildAt(0).performClick();
    assertEquals(List.of("WhenAdClicked()"), form.take());
    // A second DisplayAd on the same arrangement, followed by destroying the screen, adds no
    // events.
    banner.DisplayAd(arrangement);
    form.controller.pause().stop().destroy();
    assertEquals(List.of(), form.take());
  }

  @Test
  public void startAppBannerShowsInTheArrangementAndHides() {
    StartAppBanner banner = new StartAppBanner(form);
    HorizontalArrangement arrangement = new HorizontalArrangement(form);
    banner.APP_ID("app");
    banner.CreateBannerAd();
    banner.DisplayBannerAd(arrangement);
    assertEquals(List.of("AdLoaded()"), form.take());
    View bannerView = ((ViewGroup) arrangement.getView()).getChildAt(0);
    assertEquals(View.VISIBLE, bannerView.getVisibility());
    bannerView.performClick();
    assertEquals(List.of("AdPressed()"), form.take());
    banner.HideBannerAd();
    // Hiding sets the banner view to GONE rather than removing it, and the next DisplayBannerAd
    // puts that same view into the other arrangement.
    assertEquals(View.GONE, bannerView.getVisibility());
    HorizontalArrangement other = new HorizontalArrangement(form);
    banner.DisplayBannerAd(other);
    assertEquals(bannerView, ((ViewGroup) other.getView()).getChildAt(0));
  }

  @Test
  public void startAppNativeReportsTheAd() {
    StartAppNative ad = new StartAppNative(form);
    ad.APP_ID("app");
    ad.DisplayNativeAd(2, new HorizontalArrangement(form));
    // The values are listed in the order the AdLoaded event passes them, with two of them empty
    // and one 0.
    assertEquals(List.of("AdLoaded(RealmeUpdater, Placeholder ad, , 0, , com.dordero.toqeertaqi8.RealmeUpdater)"),
        form.take());
  }

  @Test
  public void startAppRewardedVideoLoadsAndCompletes() {
    StartAppRewardedVideo ad = new StartAppRewardedVideo(form);
    ad.APP_ID("app");
    ad.CreateRewardAd();
    // CreateRewardAd by itself raises the event spelled "AdDislayed", and DisplayRewardAd then
    // raises AdCompleted.
    assertEquals(List.of("AdDislayed()"), form.take());
    ad.DisplayRewardAd();
    assertEquals(List.of("AdCompleted()"), form.take());
  }

  @Test
  public void unityAdsGetReadyAndShowTheirPlacement() {
    UnityInterstitialAd interstitial = new UnityInterstitialAd(form);
    interstitial.GameID("game");
    interstitial.DisplayInterstitialAd();
    // Displaying before CreateInterstitialAd fails instead of waiting for the ad.
    assertEquals(List.of("AdFailedToDisplay(Ad Failed to Display)"), form.take());
    interstitial.CreateInterstitialAd();
    // Creating readies both placements, video and rewardedVideo, even on the interstitial
    // component.
    assertEquals(List.of("AdIsReady(video)", "AdIsReady(rewardedVideo)"), form.take());
    interstitial.DisplayInterstitialAd();
    assertEquals(List.of("AdIsStarted(video)", "AdIsFinished(video, true)"), form.take());
    UnityRewardedVideoAd rewarded = new UnityRewardedVideoAd(form);
    rewarded.GameID("game");
    rewarded.CreateRewardedAd();
    // Discards the ready events so that only the rewarded display's events are compared.
    form.take();
    rewarded.DisplayRewardedAd();
    assertEquals(List.of("AdIsStarted(rewardedVideo)", "AdIsFinished(rewardedVideo, true)"), form.take());
  }

  @Test
  public void emptyIdsRaiseTheFailureEvents() {
    AdColonyInterstitialAd adColony = new AdColonyInterstitialAd(form);
    adColony.ZONE_ID("");
    adColony.CreateInterstitialAd();
    adColony.DisplayInterstitialAd();
    // An empty zone id makes the display report RequestNotFilled rather than fill.
    assertEquals(List.of("RequestNotFilled()"), form.take());
    FBRewarded facebook = new FBRewarded(form);
    facebook.PlacementID("");
    facebook.CreateAd();
    assertEquals(List.of("AdFailedToLoad(No fill)"), form.take());
    FbBanner facebookBanner = new FbBanner(form);
    facebookBanner.PlacementID("");
    HorizontalArrangement failed = new HorizontalArrangement(form);
    facebookBanner.DisplayAd(failed);
    assertEquals(List.of("AdLoadError(No fill)"), form.take());
    ((ViewGroup) failed.getView()).getChildAt(0).performClick();
    // Clicking the child left in the arrangement after a failed load raises no click event.
    assertEquals(List.of(), form.take());
    StartAppRewardedVideo startApp = new StartAppRewardedVideo(form);
    startApp.APP_ID("");
    startApp.CreateRewardAd();
    StartAppBanner startAppBanner = new StartAppBanner(form);
    // This banner never had APP_ID set, so its create fails with the same kind of result as an
    // empty id.
    startAppBanner.CreateBannerAd();
    new StartAppNative(form).DisplayNativeAd(1, new HorizontalArrangement(form));
    // The three failures arrive in the order the calls were made: the StartApp rewarded video, the
    // banner and then the native ad.
    assertEquals(List.of("AdFailedToLoad(Failed to receive ad)",
        "AdFailed(Failed To Load Ad. Please Wait While we retry Automatically)",
        "AdFailedToLoad(Ad failed to receive)"), form.take());
    UnityInterstitialAd unity = new UnityInterstitialAd(form);
    unity.GameID("");
    unity.CreateInterstitialAd();
    assertEquals(List.of("AdLoadError(Game id is empty)"), form.take());
    // None of these failures ends the screen.
    assertFalse(form.isFinishing());
  }
}
