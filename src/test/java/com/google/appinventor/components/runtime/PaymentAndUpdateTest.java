/*
 * Robolectric tests for the in-app update and the two payment components. AppUpdateManager is
 * configured with the update types the store should offer before each InAppUpdate is built, since
 * the constructor checks for an update at once. The payment tests call a link method, build the
 * payment page from the intent it started, drive the page's WebView to a success page or back out
 * with the confirm dialog, and then let a second of looper time pass before reading the recorded
 * events. The last test covers the link and network checks that stop a payment from starting.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.appinventor.components.runtime.paytm.Instamojo_View;
import com.google.appinventor.components.runtime.paytm.PayTm_View;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentAndUpdateTest {
  private final TestForm form = TestForm.start();

  @Test
  public void inAppUpdateFindsNoUpdateInTheStore() {
    // No update types are given, so the store offers no update.
    AppUpdateManager.offerUpdate();
    new InAppUpdate(form);
    assertEquals(List.of("IsUpdateAvailable(false)"), form.take());
  }

  @Test
  public void aFlexibleUpdateDownloadsAndStartUpdateInstallsIt() {
    AppUpdateManager.offerUpdate(AppUpdateType.FLEXIBLE);
    InAppUpdate update = new InAppUpdate(form);
    // A flexible update is found, downloaded and reported, and the store page for the app is
    // started for a result.
    assertEquals(List.of("IsUpdateAvailable(true)", "UpdateDownloadSuccess()"), form.take());
    assertEquals("market://details?id=com.dordero.toqeertaqi8.RealmeUpdater",
        shadowOf(form).getNextStartedActivityForResult().intent.getDataString());
    update.StartUpdate();
    new InAppUpdate(form);
    // After StartUpdate, a new check finds no update.
    assertEquals(List.of("IsUpdateAvailable(false)"), form.take());
  }

  @Test
  public void aFailedImmediateUpdateRaisesUpdateFailed() {
    // Both types are offered, and the check starts the immediate flow.
    AppUpdateManager.offerUpdate(AppUpdateType.IMMEDIATE, AppUpdateType.FLEXIBLE);
    new InAppUpdate(form);
    assertEquals(List.of("IsUpdateAvailable(true)"), form.take());
    Intent flow = shadowOf(form).getNextStartedActivityForResult().intent;
    shadowOf(form).receiveResult(flow, Activity.RESULT_CANCELED, null);
    // Cancelling the update activity raises UpdateFailed with the result code, 0 for
    // RESULT_CANCELED.
    assertEquals(List.of("UpdateFailed(0)"), form.take());
  }

  /** Starts the payment page the component opened. */
  private <T extends Activity> T page(Class<T> type) {
    Intent intent = shadowOf(form).getNextStartedActivity();
    // Fails if the component opened some other page.
    assertEquals(type.getName(), intent.getComponent().getClassName());
    T page = Robolectric.buildActivity(type, intent).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return page;
  }

  private static WebView webView(Activity page) {
    // The page's layout is the content view's first child, and its WebView may sit at any index
    // among the layout's children.
    ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    for (int i = 0; i < layout.getChildCount(); i++) {
      if (layout.getChildAt(i) instanceof WebView) {
        return (WebView) layout.getChildAt(i);
      }
    }
    throw new AssertionError("no page");
  }

  /** The gateway goes to a page showing the text (in its title, as Robolectric gives a page's title). */
  private static void show(Activity page, String text) {
    WebView webView = webView(page);
    // The client callbacks must be in place before the load so that the page's reaction to the new
    // URL runs.
    shadowOf(webView).performSuccessfulPageLoadClientCallbacks();
    webView.loadUrl("https://pay.example/" + text);
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void backAndConfirm(Activity page) {
    page.onBackPressed();
    // Back asks for confirmation, and the positive button confirms leaving the page.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.isFinishing());
  }

  private List<String> afterATick() {
    // Payment results reach the form only after looper time passes, so events are read after one
    // second.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    return form.take();
  }

  @Test
  public void paytmPaysWhenThePageShowsSuccessAndFailsOnBack() {
    Paytm paytm = new Paytm(form);
    paytm.Paytm_Link("https://pay.example/order", 10);
    PayTm_View page = page(PayTm_View.class);
    assertEquals("https://pay.example/order", shadowOf(webView(page)).getLastLoadedUrl());
    show(page, "Paid Successfully");
    assertTrue(page.isFinishing());
    // The success page finishes the payment page and reports the amount given to the link, 10.
    assertEquals(List.of("Paytm_Successful(10)"), afterATick());
    paytm.Paytm_Link("https://pay.example/order", 20);
    backAndConfirm(page(PayTm_View.class));
    assertEquals(List.of("Paytm_Failed()"), afterATick());
  }

  @Test
  public void instamojoPaysWhenThePageShowsSuccessAndFailsOnBack() {
    Instamojo instamojo = new Instamojo(form);
    instamojo.Instamojo_Link("https://pay.example/mojo", 30);
    Instamojo_View page = page(Instamojo_View.class);
    assertEquals("https://pay.example/mojo", shadowOf(webView(page)).getLastLoadedUrl());
    show(page, "Payment Successful");
    // Instamojo shows a dialog on success, and its negative button closes the page.
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.isFinishing());
    assertEquals(List.of("Instamojo_Successful(30)"), afterATick());
    instamojo.Instamojo_Link("https://pay.example/mojo", 40);
    backAndConfirm(page(Instamojo_View.class));
    assertEquals(List.of("Instamojo_Failed()"), afterATick());
  }

  @Test
  public void paymentsNeedAnHttpsLinkAndTheNetwork() {
    new Paytm(form).Paytm_Link("http://pay.example/order", 10);
    // An http link and a link with no scheme are both refused with the same toast.
    assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
    new Instamojo(form).Instamojo_Link("pay.example/mojo", 10);
    assertEquals("Not Available", ShadowToast.getTextOfLatestToast());
    // With no active network, even an https link is refused.
    shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    new Paytm(form).Paytm_Link("https://pay.example/order", 10);
    assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    new Instamojo(form).Instamojo_Link("https://pay.example/mojo", 10);
    assertEquals("No Internet", ShadowToast.getTextOfLatestToast());
    // None of the refused links started a payment page.
    assertEquals(null, shadowOf(form).getNextStartedActivity());
  }
}
