/*
 * Robolectric tests for the app's Home screen. Each test builds the activity through create, start
 * and resume and drains the main looper before checking anything. The tests cover the label and
 * button styling, the screen each button starts, the ad each button shows, and the runtime error
 * dialog. Ad events are caught by registering delegation for them and putting a recording
 * procedure into the form's environment under the event's symbol, which is where the dispatcher
 * looks up a handler.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
  /**
   * The background colour every Home button is expected to report; Button4's plain ColorDrawable
   * must carry the same value.
   */
  private static final int ORANGE = 0xFFFFC800;

  private Home start() {
    Home home = Robolectric.buildActivity(Home.class).setup().get();
    // Work posted during startup, such as loading the banner, runs only when the looper is
    // drained, so checks made before this could see a half-built screen.
    shadowOf(Looper.getMainLooper()).idle();
    return home;
  }

  @Test
  public void startsWithItsLabelButtonsAndBanner() {
    Home home = start();
    assertEquals("Home", home.getTitle().toString());
    assertEquals("We Tell You About Every Update You Get On Your Phone", home.Label1.Text());
    String[] texts = { "Realme Updates", "Realme Software", "Real Tricks", "Fans Chat", "Options" };
    // The order here pairs each button with the matching entry of texts, which is why Button5
    // comes before Button3.
    com.google.appinventor.components.runtime.Button[] buttons =
        { home.Button1, home.Button2, home.Button5, home.Button3, home.Button4 };
    for (int i = 0; i < texts.length; i++) {
      TextView view = (TextView) buttons[i].getView();
      assertEquals(texts[i], view.getText().toString());
      assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
      // Index 1 is Button2, the only button expected to use the smaller 28 text size.
      assertEquals(i == 1 ? 28f : 30f, view.getTextSize(), 0.01f);
      assertEquals(ORANGE, buttons[i].BackgroundColor());
    }
    // Button1's background is a GradientDrawable, unlike Button4's plain colour.
    assertTrue(home.Button1.getView().getBackground() instanceof GradientDrawable);
    assertEquals(ORANGE, ((ColorDrawable) home.Button4.getView().getBackground()).getColor());
    assertTrue(home.AdMobBanner1.Visible());
  }

  private Intent clickAndFollow(Home home, com.google.appinventor.components.runtime.Button button) {
    button.getView().performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // Returns null if the click started nothing, and the callers' getComponent would then fail
    // with a NullPointerException.
    return shadowOf(home).getNextStartedActivity();
  }

  @Test
  public void buttonsShowTheirAdAndOpenTheirScreen() {
    Home home = start();
    final List<String> shown = new ArrayList<>();
    for (final String ad : new String[] { "AdMobInterstitial1", "AdMobInterstitial2", "AdMobInterstitial3", "AdMobRewardedVideo1" }) {
      // Both steps are needed: registration lets the dispatcher route "ad"'s AdOpened to the form,
      // and the procedure stored under "name$AdOpened" is what runs and records the name.
      EventDispatcher.registerEventForDelegation(home, ad, "AdOpened");
      home.addToFormEnvironment(SimpleSymbol.valueOf(ad + "$AdOpened"), new ProcedureN() {
        @Override
        public Object applyN(Object[] args) {
          return shown.add(ad);
        }
      });
    }
    String pkg = "com.dordero.toqeertaqi8.RealmeUpdater.";
    assertEquals(pkg + "Realmeupdateweb", clickAndFollow(home, home.Button1).getComponent().getClassName());
    assertEquals(pkg + "realmesoftwareweb", clickAndFollow(home, home.Button2).getComponent().getClassName());
    assertEquals(pkg + "Realtricksweb", clickAndFollow(home, home.Button5).getComponent().getClassName());
    assertEquals(pkg + "FansChatWeb", clickAndFollow(home, home.Button3).getComponent().getClassName());
    assertEquals(pkg + "Options", clickAndFollow(home, home.Button4).getComponent().getClassName());
    // Five clicks raise four AdOpened events, and the list also fixes the order in which the ads
    // open.
    assertEquals(List.of("AdMobInterstitial1", "AdMobInterstitial2", "AdMobInterstitial3", "AdMobRewardedVideo1"),
        shown);
  }

  @Test
  public void anErrorInAHandlerShowsTheRuntimeErrorDialog() {
    Home home = start();
    // Click's handler takes no arguments: the call fails inside the event handler
    assertTrue(!home.dispatchEvent(home.Button4, "Button4", "Click", new Object[] { "extra" }));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertNotNull(dialog);
    assertTrue(dialog.isShowing());
    assertEquals("Runtime Error", shadowOf(dialog).getTitle().toString());
    // The neutral button of the error dialog closes the dialog and finishes the screen.
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(home.isFinishing());
  }
}
