/*
 * Builds swipe card decks, one with images and one with text, inside a VerticalArrangement and
 * checks their look, their loaded pictures and the events that clicks and swipes raise. The deck
 * is reached as the first child of the frame that the arrangement's view holds, and the top card
 * is the deck's last child. Image cards load pictures over HTTP from a local server started in the
 * test, so the image test polls in real time while idling the main looper. Swipes are started
 * either by the component's SwipeLeft and SwipeRight calls or by raw touch events sent to the
 * deck, and the looper is idled afterwards so the animation finishes and events arrive.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.swipecard.SwipeDeck;
import com.google.appinventor.components.runtime.swipecard.SwipeFrameLayout;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeCardsTest {
  private final TestForm form = TestForm.start();
  /**
   * Holds the card frame; each SwipeImageCard or SwipeTextCard call is passed this arrangement.
   */
  private final VerticalArrangement place = new VerticalArrangement(form);

  private static YailList list(Object... items) {
    return YailList.makeList(items);
  }

  private SwipeFrameLayout frame() {
    return (SwipeFrameLayout) ((ViewGroup) place.getView()).getChildAt(0);
  }

  private SwipeDeck deck() {
    return (SwipeDeck) frame().getChildAt(0);
  }

  private View top() {
    // The last child is drawn above the others, so it is the card the user sees and swipes.
    return deck().getChildAt(deck().getChildCount() - 1);
  }

  private static String text(View card, String tag) {
    return ((TextView) card.findViewWithTag(tag)).getText().toString();
  }

  /** The TextViews of the card that are neither swipe labels nor spacing, in layout order. */
  private static List<TextView> texts(View view, List<TextView> found) {
    // Tagged TextViews such as left_text are skipped, so for a card the list starts with the title
    // and then the icon text, in depth-first order.
    if (view instanceof TextView && view.getTag() == null) {
      found.add((TextView) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), found);
      }
    }
    return found;
  }

  private List<String> idle(int ms) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    return form.take();
  }

  /**
   * Always starts at (150, 100) and keeps y fixed, so toX alone sets direction and distance:
   * drag(290) moves 140 px right.
   */
  private void drag(float toX) {
    long now = SystemClock.uptimeMillis();
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 100, 0));
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, toX, 100, 0));
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, toX, 100, 0));
  }

  @Test
  public void imageCardsLoadTheirImagesAndSwipe() throws Exception {
    // a 4 x 4 picture, where the offline icon (shadow.png) is 16 x 16
    byte[] png = java.util.Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGNocFCAIwbiOAByQw4BrIL1vQAAAABJRU5ErkJggg==");
    // Port 0 lets the system choose a free port on the loopback address; the chosen port is read
    // back to build the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/card.png", exchange -> {
      exchange.sendResponseHeaders(200, png.length);
      exchange.getResponseBody().write(png);
      exchange.close();
    });
    server.start();
    try {
      String url = "http://localhost:" + server.getAddress().getPort() + "/card.png";
      SwipeImageCardView cards = new SwipeImageCardView(form);
      cards.IconColor(Color.GREEN);
      cards.OfflineIcon("shadow.png");
      // The middle card points at port 1, where nothing answers, so its picture fails to load and
      // the offline icon shows instead.
      cards.SwipeImageCard(place, list("One", "Two", "Three"), list(url, "http://localhost:1/none.png", url));
      idle(100);
      assertEquals(3, deck().getChildCount());
      List<TextView> topTexts = texts(top(), new java.util.ArrayList<>());
      assertEquals("One", topTexts.get(0).getText().toString());
      // The second text is the icon, colored by IconColor.
      assertEquals(Color.GREEN, topTexts.get(1).getCurrentTextColor());
      // 4 is the width of the served picture, while the 16 below is the offline icon's width and
      // tells the failed card apart.
      assertEquals(4, loadedWidth(top()));
      assertEquals(16, loadedWidth(deck().getChildAt(deck().getChildCount() - 2)));

      top().performClick();
      topTexts.get(0).performClick();
      topTexts.get(1).performClick();
      // Each event carries the card title, its URL and its position counted from 1.
      assertEquals(List.of("OnClick(One, " + url + ", 1)", "onClick_Tittle(One, " + url + ", 1)",
          "onClick_Icon(One, " + url + ", 1)"), form.take());
      cards.SwipeLeft(100);
      // Swiping the top card left reports card One; 150 ms of idling lets the swipe finish.
      assertEquals(List.of("cardSwipedLeft(One, " + url + ", 1)"), idle(150));
      // A 140 px drag right swipes card Two and raises the touch events before the swipe event.
      drag(290);
      assertEquals(List.of("cardActionDown()", "cardActionUp()", "cardSwipedRight(Two, http://localhost:1/none.png, 2)"),
          idle(300));
      cards.SwipeRight(100);
      // Swiping the last card raises cardsDepleted right after its swipe event.
      assertEquals(List.of("cardSwipedRight(Three, " + url + ", 3)", "cardsDepleted()"), idle(150));
      // Reload restores all three cards, and SwipeSelection(3) then brings the third to the top.
      cards.Reload();
      assertEquals(3, deck().getChildCount());
      cards.SwipeSelection(3);
      assertEquals("Three", texts(top(), new java.util.ArrayList<>()).get(0).getText().toString());
    } finally {
      server.stop(0);
    }
  }

  /** Waits for the card's picture to load and gives its width. */
  private static int loadedWidth(View card) throws InterruptedException {
    ImageView image = findImage(card);
    // The picture is fetched off the main thread, so this loop waits in real time for up to ten
    // seconds, idling the main looper on each pass so posted results reach the view, and sleeps 20
    // ms between checks.
    for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
      shadowOf(Looper.getMainLooper()).idle();
      if (image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null) {
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth();
      }
    }
    throw new AssertionError("no picture");
  }

  /**
   * Depth-first search that returns the first ImageView found, or null if there is none.
   */
  private static ImageView findImage(View view) {
    if (view instanceof ImageView) {
      return (ImageView) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        ImageView found = findImage(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void textCardsTakeTheirLookAndReportClicksAndSwipes() {
    SwipeTextCardView cards = new SwipeTextCardView(form);
    cards.TittleColor(Color.MAGENTA);
    cards.SwipeLeft("Nope");
    cards.SwipeLeftColor(Color.YELLOW);
    cards.BackgroundColor(Color.CYAN);
    cards.MarginLeft(20);
    cards.CardColor(Color.YELLOW);
    cards.SwipeTextCard(place, list("Alpha", "Beta"));
    idle(100);
    // Before any CardDesign, CardColor sets the fill of the card's GradientDrawable.
    assertEquals(Color.YELLOW, ((GradientDrawable) top().getBackground()).getColor().getDefaultColor());
    // CardDesign takes effect on the next build, so the deck is built again.
    cards.CardDesign(list(Color.RED, Color.BLUE), "LEFT_RIGHT", "RECTANGLE", 8, 2, Color.BLACK);
    cards.SwipeTextCard(place, list("Alpha", "Beta"));
    idle(100);
    assertEquals(Color.CYAN, ((ColorDrawable) frame().getBackground()).getColor());
    assertEquals(Math.round(20 * form.getResources().getDisplayMetrics().density),
        ((ViewGroup.MarginLayoutParams) deck().getLayoutParams()).leftMargin, 1);
    View card = top();
    assertEquals(List.of(Color.RED, Color.BLUE),
        java.util.Arrays.stream(((GradientDrawable) card.getBackground()).getColors()).boxed().toList());
    assertEquals("Nope", text(card, "left_text"));
    assertEquals(Color.YELLOW, ((TextView) card.findViewWithTag("left_text")).getCurrentTextColor());
    // The swipe label is invisible at rest and fades in as the card is dragged toward its side.
    assertEquals(0f, card.findViewWithTag("left_text").getAlpha(), 0.01f);
    List<TextView> texts = texts(card, new java.util.ArrayList<>());
    TextView title = texts.get(0);
    assertEquals("Alpha", title.getText().toString());
    assertEquals(Color.MAGENTA, title.getCurrentTextColor());
    assertNotSame(Typeface.DEFAULT, texts.get(1).getTypeface());
    card.performClick();
    title.performClick();
    texts.get(1).performClick();
    assertEquals(List.of("OnClick(Alpha, 1)", "onClick_Tittle(Alpha, 1)", "onClick_Icon(Alpha, 1)"), form.take());
    long now = SystemClock.uptimeMillis();
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 100, 0));
    // Moving 80 px left makes left_text partly visible.
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 120, 100, 0));
    assertTrue(card.findViewWithTag("left_text").getAlpha() > 0);
    deck().dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 120, 100, 0));
    // Releasing after 80 px raises only the touch events; no swipe event follows and both cards
    // stay.
    assertEquals(List.of("cardActionDown()", "cardActionUp()"), idle(300));
    assertEquals(2, deck().getChildCount());
    cards.SwipeLeft(100);
    cards.SwipeLeft(100);
    // Two left swipes empty the deck; each event carries the title and a position counted from 1.
    assertEquals(List.of("cardSwipedLeft(Alpha, 1)", "cardSwipedLeft(Beta, 2)", "cardsDepleted()"), idle(150));
    // in an app that has built no cards yet, CardDesign still shapes the cards built after it
    SwipeTextCardView.card = null;
    cards.CardDesign(list(Color.GREEN, Color.BLUE), "TOPBOTTOM", "OVAL", 8, 2, Color.BLACK);
    cards.SwipeTextCard(place, list("Gamma"));
    idle(100);
    assertEquals(GradientDrawable.OVAL, ((GradientDrawable) top().getBackground()).getShape());
  }
}
