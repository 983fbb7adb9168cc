/*
 * Robolectric tests that walk from Home into the other screens as a user would. The open helper
 * clicks a button, reads the intent the screen started and builds that activity from the intent.
 * The back helper ends the opened screen and resumes the one under it, so several screens can be
 * checked from one Home. The tests check each screen's title and its loaded URL or asset page, and
 * check that the chat screen's progress bar hides on a timer.
 */
package com.dordero.toqeertaqi8.RealmeUpdater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  /**
   * The controller is returned rather than the activity so later steps can pause and resume Home
   * when a screen above it closes.
   */
  private static ActivityController<Home> home() {
    ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return home;
  }

  /** Taps the button and starts the screen it opens, as Android would. */
  private static ActivityController<? extends Form> open(ActivityController<? extends Form> from, Button button)
      throws Exception {
    button.getView().performClick();
    Intent intent = shadowOf(from.get()).getNextStartedActivity();
    // asSubclass throws ClassCastException if the started class is not a Form, which fails the
    // test at the right place.
    Class<? extends Form> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Form.class);
    ActivityController<? extends Form> opened = Robolectric.buildActivity(screen, intent).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return opened;
  }

  /** Leaves the screen with Back: it ends and the screen under it resumes. */
  private static Form back(ActivityController<? extends Form> screen, ActivityController<? extends Form> under) {
    // The opened screen is destroyed before Home resumes, matching Back; the destroyed activity is
    // still returned because its views stay readable for the checks.
    screen.pause().stop().destroy();
    under.pause().resume();
    return screen.get();
  }

  private static String loadedUrl(WebViewer viewer) {
    return shadowOf((WebView) viewer.getView()).getLastLoadedUrl();
  }

  @Test
  public void fansChatLoadsTheChatWithProgressUntilTheClockFires() throws Exception {
    ActivityController<Home> home = home();
    FansChatWeb chat = (FansChatWeb) open(home, home.get().Button3).get();
    assertEquals("Fans Chat", chat.getTitle().toString());
    assertEquals("https://minnit.chat/FanZone", loadedUrl(chat.WebViewer1));
    assertEquals("Pacman", chat.ProgressBar1.AnimationStyle());
    assertTrue(chat.ProgressBar1.Visible());
    assertTrue(chat.AdMobBanner1.Visible());
    assertTrue(chat.AdMobBanner1.getView().getHeight() > 0);
    // Still visible at 4900 ms but hidden by 5100 ms, so the clock that hides the progress bar
    // fires between those two times.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
    assertTrue(chat.ProgressBar1.Visible());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertFalse(chat.ProgressBar1.Visible());
  }

  /** The screen opened by the button has the button's title and shows its page from the assets. */
  private static void assertOpensPage(ActivityController<? extends Form> from, Button button, String title)
      throws Exception {
    // Going back before checking also shows that leaving the screen does not clear what it loaded.
    Form screen = back(open(from, button), from);
    String name = screen.getClass().getSimpleName();
    assertEquals(title, screen.getTitle().toString());
    ViewGroup content = screen.findViewById(android.R.id.content);
    // The content view's first child is the screen's layout, and the layout's first child is
    // expected to be the page's WebView.
    WebView page = (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    assertEquals("file:///android_asset/" + name + ".html", shadowOf(page).getLastLoadedUrl());
    assertTrue(new String(screen.getAssets().open(name + ".html").readAllBytes())
        .contains("<h1>" + title + "</h1>"));
  }

  @Test
  public void homeButtonsOpenTheirPages() throws Exception {
    ActivityController<Home> home = home();
    assertOpensPage(home, home.get().Button1, "Realme Updates");
    assertOpensPage(home, home.get().Button2, "Realme Software");
    assertOpensPage(home, home.get().Button5, "Real Tricks");
  }

  @Test
  public void optionsOpensPrivacyAndTerms() throws Exception {
    ActivityController<Home> home = home();
    ActivityController<? extends Form> options = open(home, home.get().Button4);
    Options screen = (Options) options.get();
    assertEquals("Options", screen.getTitle().toString());
    assertEquals("Please Accept Privacy  Policy and Terms Conditions.", screen.Label1.Text());
    assertTrue(screen.Button1.getView().getHeight() > 0);
    assertTrue(screen.Button2.getView().getHeight() > 0);
    // Options is passed as the screen underneath, so these pages open and close over Options while
    // Home stays under both.
    assertOpensPage(options, screen.Button1, "Privacy Policy");
    assertOpensPage(options, screen.Button2, "Terms and Conditions");
  }
}
