/*
 * Robolectric tests for the remaining extensions: the YouTube player, the rating dialog,
 * AsyncProc, Badge, PhoneID and WebViewToPDF. Each test drives a component on a test form and
 * checks the events it records, the dialogs and intents it leaves with Robolectric, or Android
 * state set through shadows. AsyncProc is tested on two screens built for it: one holding a list
 * of symbol and procedure pairs, and a companion screen holding an environment of globals. Calls
 * that run on another thread are awaited by polling the form. Printing goes to a recording shadow
 * of PrintManager that is registered for the whole class.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import com.google.appinventor.components.runtime.errors.IllegalArgumentError;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MoreExtensionsTest.RecordingPrintManager.class)
public class MoreExtensionsTest {
  private final TestForm form = TestForm.start();

  @Test
  public void youTubePlayerLoadsPlaysAndGoesFullScreen() {
    VerticalArrangement place = new VerticalArrangement(form);
    YouTube_Player player = new YouTube_Player(form);
    player.LoadVideo(place, "dQw4w9WgXcQ", true, false);
    shadowOf(Looper.getMainLooper()).idle();
    // The player's view is the place's first child, with a text screen showing the state at index
    // 0 and a row of controls at index 1.
    ViewGroup view = (ViewGroup) ((ViewGroup) place.getView()).getChildAt(0);
    TextView screen = (TextView) view.getChildAt(0);
    assertEquals("Playing dQw4w9WgXcQ", screen.getText().toString());
    ViewGroup controls = (ViewGroup) view.getChildAt(1);
    assertEquals(View.VISIBLE, controls.getChildAt(0).getVisibility());
    // While playing, the first control is shown and the second is hidden.
    assertEquals(View.GONE, controls.getChildAt(1).getVisibility());
    player.Pause();
    assertEquals("Paused dQw4w9WgXcQ", screen.getText().toString());
    player.Play();
    assertEquals("Playing dQw4w9WgXcQ", screen.getText().toString());
    // The third control is the full-screen button, and Back then leaves full screen, each raising
    // its event.
    controls.getChildAt(2).performClick();
    assertEquals(List.of("onFullScreen()"), form.take());
    player.onBackPressed();
    assertEquals(List.of("onExitFullScreen()"), form.take());
  }

  private static View tagged(Dialog dialog, String tag) {
    // The rating dialog's views are found by tag, so these strings must match the tags the
    // component sets.
    return dialog.getWindow().getDecorView().findViewWithTag(tag);
  }

  /** The colour a star layer is tinted with (Android keeps it in the bitmap's state). */
  private static int tint(android.graphics.drawable.Drawable layer) throws Exception {
    // A wrapped layer is unwrapped first, because the tint is kept on the inner bitmap drawable's
    // state.
    if (layer instanceof android.graphics.drawable.DrawableWrapper) {
      layer = ((android.graphics.drawable.DrawableWrapper) layer).getDrawable();
    }
    Object state = layer.getConstantState();
    // mTint is a private field, read through reflection; if the state class lacks it,
    // getDeclaredField throws and the test fails.
    java.lang.reflect.Field tint = state.getClass().getDeclaredField("mTint");
    tint.setAccessible(true);
    return ((android.content.res.ColorStateList) tint.get(state)).getDefaultColor();
  }

  @Test
  public void ratingDialogShowsAtItsSessionTakesFeedbackAndOpensTheStore() throws Exception {
    SmartAppRating rating = new SmartAppRating(form);
    rating.StarColor(Color.GREEN);
    rating.StarBackground(Color.DKGRAY);
    rating.Description("Do you like it?");
    rating.Suggestion("Tell us more");
    rating.SmartAppRating(3, 2);
    // With 2 as the second argument, the first call shows nothing and the second shows the dialog.
    assertNull(ShadowDialog.getLatestDialog());
    rating.SmartAppRating(3, 2);
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertEquals("Do you like it?", ((TextView) tagged(dialog, "dialog_rating_title")).getText().toString());
    android.graphics.drawable.LayerDrawable stars = (android.graphics.drawable.LayerDrawable)
        ((RatingBar) tagged(dialog, "dialog_rating_rating_bar")).getProgressDrawable();
    // Layer 2 is the filled stars and layer 0 the empty background, so each should carry its own
    // colour.
    assertEquals(Color.GREEN, tint(stars.getDrawable(2)));
    assertEquals(Color.DKGRAY, tint(stars.getDrawable(0)));
    assertNotNull(((ImageView) tagged(dialog, "dialog_rating_icon")).getDrawable());
    EditText feedback = (EditText) tagged(dialog, "dialog_rating_feedback");
    assertEquals("Tell us more", feedback.getHint().toString());
    assertEquals(View.GONE, feedback.getVisibility());
    ((RatingBar) tagged(dialog, "dialog_rating_rating_bar")).setRating(2);
    assertEquals(View.VISIBLE, feedback.getVisibility());
    feedback.setText("Too many ads");
    tagged(dialog, "dialog_rating_button_feedback_submit").performClick();
    assertFalse(dialog.isShowing());
    assertEquals(List.of("Feedback(Too many ads)"), form.take());
    // Submitting feedback closes the dialog and raises Feedback with the typed text, and it opens
    // no store.
    assertNull(shadowOf(form).getNextStartedActivity());

    rating.SmartAppRating(3, 1);
    dialog = ShadowDialog.getLatestDialog();
    ((RatingBar) tagged(dialog, "dialog_rating_rating_bar")).setRating(4);
    assertFalse(dialog.isShowing());
    Intent store = shadowOf(form).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=com.dordero.toqeertaqi8.RealmeUpdater", store.getDataString());
    rating.SmartAppRating(3, 1);
    tagged(ShadowDialog.getLatestDialog(), "dialog_rating_button_negative").performClick();
    Dialog never = ShadowDialog.getLatestDialog();
    rating.SmartAppRating(3, 1);
    // After the negative button, a further call shows no new dialog, so the latest dialog is still
    // the same object.
    assertTrue(never == ShadowDialog.getLatestDialog());
  }

  /** A screen whose blocks define the global procedures "double" (one argument) and "fail". */
  public static class ProcedureForm extends TestForm {
    /**
     * The screen finds its procedures in this list of symbol and value pairs; each value is a
     * procedure that returns the real procedure when called, and each name has the "p$" prefix.
     */
    public LList global$Mnvars$Mnto$Mncreate = LList.list2(
        LList.list2(SimpleSymbol.valueOf("p$double"), thunk(new ProcedureN() {
          @Override
          public Object applyN(Object[] args) {
            // With no arguments it returns 0, otherwise twice the first argument, so 21 gives 42.
            return args.length == 0 ? 0 : ((Number) args[0]).intValue() * 2;
          }
        })),
        LList.list2(SimpleSymbol.valueOf("p$fail"), thunk(new ProcedureN() {
          @Override
          public Object applyN(Object[] args) {
            throw new IllegalStateException("broken");
          }
        })));

    private static ProcedureN thunk(final Procedure procedure) {
      return new ProcedureN() {
        @Override
        public Object applyN(Object[] args) {
          return procedure;
        }
      };
    }
  }

  /** The companion's screen, which keeps the blocks' globals in its global variable environment. */
  public static class CompanionForm extends ReplForm {
    /**
     * The companion looks procedures up in this environment instead of in the screen's list.
     */
    public gnu.mapping.Environment global$Mnvar$Mnenvironment = gnu.mapping.Environment.make("globals");
  }

  @Test
  public void asyncProcFindsTheProcedureInTheCompanion() {
    CompanionForm screen = Robolectric.buildActivity(CompanionForm.class).setup().get();
    screen.global$Mnvar$Mnenvironment.put(SimpleSymbol.valueOf("p$answer"), new ProcedureN() {
      @Override
      public Object applyN(Object[] args) {
        return 42;
      }
    });
    // Call("answer") finds "p$answer" in the companion's environment and returns what the
    // procedure gives.
    assertEquals(42, new AsyncProc(screen).Call("answer"));
  }

  @Test
  public void asyncProcRunsTheScreensProcedures() {
    ProcedureForm screen = Robolectric.buildActivity(ProcedureForm.class).setup().get();
    AsyncProc proc = new AsyncProc(screen);
    assertEquals(0, proc.Call("double"));
    assertEquals(42, proc.CallWithArgs("double", YailList.makeList(new Object[] { 21 })));
    // Clears any events left by the synchronous calls so that only the asynchronous result is
    // compared.
    screen.take();
    proc.CallAsynchronousWithArgs("double", YailList.makeList(new Object[] { 5 }));
    // The asynchronous result comes back as an event carrying the name, the argument list and the
    // result: 5 doubled is 10.
    assertEquals(List.of("CallFinishedWithResult(double, (5), 10)"), awaitEvents(screen));
    proc.CallAfterDelay(300, "double");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // 100 ms into a 300 ms delay nothing has run yet.
    assertEquals(List.of(), screen.take());
    assertEquals(List.of("CallFinishedWithResult(double, (), 0)"), awaitEvents(screen));
    proc.Call("fail");
    // A procedure that throws is reported to the screen as ErrorOccurred with error 3300 and the
    // exception's message.
    assertEquals(List.of("ErrorOccurred(" + proc + ", Call, 3300, 1 an unknown error occurred broken)"), screen.take());
    // A missing procedure on a direct call throws back to the caller.
    assertThrows(IllegalArgumentError.class, () -> proc.Call("missing"));
    // off an event handler, a missing procedure is reported to the screen
    proc.CallAsynchronous("missing");
    assertEquals(List.of("ErrorOccurred(" + proc + ", CallAsynchronous, 3300, Unable to locate procedure missing in form "
        + screen + ")"), awaitEvents(screen));
    proc.CallAfterDelay(0, "missing");
    assertEquals(List.of("ErrorOccurred(" + proc + ", CallAfterDelay, 3300, Unable to locate procedure missing in form "
        + screen + ")"), awaitEvents(screen));
  }

  /** Waits up to five seconds for what a call on another thread raises. */
  private static List<String> awaitEvents(TestForm screen) {
    List<String> events = new ArrayList<>();
    // Polls until events arrive or five seconds pass; on timeout it returns an empty list, so the
    // caller's assertion fails instead of the test hanging.
    for (long end = System.currentTimeMillis() + 5000; events.isEmpty() && System.currentTimeMillis() < end; ) {
      events.addAll(screen.take());
    }
    return events;
  }

  @Test
  public void badgeAnnouncesTheCountToTheLauncher() {
    Badge badge = new Badge(form);
    badge.Add(5);
    badge.Reset();
    List<Intent> sent = shadowOf(form.getApplication()).getBroadcastIntents();
    // Add and Reset together send three broadcasts: the first carries 5 and the launcher class,
    // and the next two carry 0.
    assertEquals(3, sent.size());
    assertEquals("android.intent.action.BADGE_COUNT_UPDATE", sent.get(0).getAction());
    assertEquals(5, sent.get(0).getIntExtra("badge_count", -1));
    assertEquals("com.dordero.toqeertaqi8.RealmeUpdater.Home", sent.get(0).getStringExtra("badge_count_class_name"));
    assertEquals(0, sent.get(1).getIntExtra("badge_count", -1));
    assertEquals(0, sent.get(2).getIntExtra("badge_count", -1));
  }

  @Test
  public void phoneIdReadsTheDeviceId() {
    shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    TelephonyManager telephony = (TelephonyManager) form.getSystemService(Context.TELEPHONY_SERVICE);
    shadowOf(telephony).setDeviceId("356938035643809");
    // With the permission granted, the telephony device id is returned as set.
    assertEquals("356938035643809", new PhoneID(form).GetDeviceID());
    // without the permission, as always on Android 10+, the app's Android ID stands in
    shadowOf(telephony).setReadPhoneStatePermission(false);
    Settings.Secure.putString(form.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    assertEquals("9774d56d682e549c", new PhoneID(form).GetDeviceID());
  }

  /** Android's print service is not in Robolectric: this records the jobs the app hands to it. */
  @Implements(PrintManager.class)
  public static class RecordingPrintManager {
    /**
     * Static, so recorded jobs persist across the class's tests in the same run; each entry holds
     * the job's name and adapter.
     */
    static final List<Object[]> jobs = new ArrayList<>();

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
      jobs.add(new Object[] { name, adapter });
      // No PrintJob is returned, so anything that used the result would get null.
      return null;
    }
  }

  @Test
  public void webViewToPdfPrintsTheConnectedPage() {
    WebViewer viewer = new WebViewer(form);
    WebViewToPDF pdf = new WebViewToPDF(form);
    pdf.Save_to_PDF();
    // Saving before Connect hands nothing to the print service.
    assertTrue(RecordingPrintManager.jobs.isEmpty());
    pdf.Connect(viewer);
    pdf.Save_to_PDF();
    assertEquals(1, RecordingPrintManager.jobs.size());
    // After Connect one job is printed, named "Name".
    assertEquals("Name", RecordingPrintManager.jobs.get(0)[0]);
  }
}
