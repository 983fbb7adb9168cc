/*
 * Exercises several UI extension components on a TestForm: a tap target introducer, a photo slide
 * show on a horizontal scroll arrangement, gradient backgrounds, check boxes made at run time, a
 * dialog holding an arrangement and dynamic app shortcuts. Each test calls the component's block
 * methods, then inspects the Android views, drawables or system services they changed and reads
 * the raised events through TestForm.take. Touches are sent as raw MotionEvents, and scrolling is
 * advanced by idling the main looper and calling computeScroll frame by frame, because no frames
 * are drawn in the test.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.appinventor.components.runtime.util.YailList;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UiExtensionsTest {
  private final TestForm form = TestForm.start();

  private static YailList list(Object... items) {
    return YailList.makeList(items);
  }

  /**
   * The introducer's overlay is added as the last child of the window's decor view; null means no
   * overlay is showing.
   */
  private TapTargetView overlay() {
    ViewGroup decor = (ViewGroup) form.getWindow().getDecorView();
    View last = decor.getChildAt(decor.getChildCount() - 1);
    return last instanceof TapTargetView ? (TapTargetView) last : null;
  }

  /**
   * A down and an up at the same point, 50 ms apart, which views treat as a tap.
   */
  private static void tap(View view, float x, float y) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
  }

  @Test
  public void showCaseSpotlightsATargetAndReportsTheTap() {
    Button button = new Button(form);
    button.Text("Go");
    ShowCase showCase = new ShowCase(form);
    showCase.IntroducerTitleTextColor(Color.YELLOW);
    showCase.IntroducerTitleTextSize(24);
    // The title is given as HTML, and the last argument is an id that comes back in the event.
    showCase.Introducer(button, "<b>Start</b> here", "Tap to begin", true, 7);
    // The overlay is added by posted work, so the looper must idle before it is looked for.
    shadowOf(Looper.getMainLooper()).idle();
    TapTargetView overlay = overlay();
    LinearLayout texts = (LinearLayout) overlay.getChildAt(0);
    TextView title = (TextView) texts.getChildAt(0);
    assertEquals("Start here", title.getText().toString());
    // Characters 0 to 5 cover Start, which was wrapped in b tags, so the markup becomes a bold
    // span and is not shown as text.
    assertEquals(Typeface.BOLD, ((Spanned) title.getText()).getSpans(0, 5, StyleSpan.class)[0].getStyle());
    assertEquals(Color.YELLOW, title.getCurrentTextColor());
    assertEquals(24f, title.getTextSize(), 0.01f);
    assertEquals("Tap to begin", ((TextView) texts.getChildAt(1)).getText().toString());
    int[] at = new int[2];
    button.getView().getLocationInWindow(at);
    // The tap lands on the button's center in window coordinates, which the overlay uses since it
    // spans the decor view; it dismisses the overlay and raises IntroducerOnTargetClick with id 7.
    tap(overlay, at[0] + button.getView().getWidth() / 2f, at[1] + button.getView().getHeight() / 2f);
    assertNull(overlay());
    assertEquals(List.of("IntroducerOnTargetClick(7)"), form.take());

    showCase.IntroducerAnyWhere(40, 40, "Menu", "Open it", true, 8);
    shadowOf(Looper.getMainLooper()).idle();
    // With the flag true, a tap far from the target at (40, 40) cancels and raises
    // IntroducerOnTargetCancel with id 8.
    tap(overlay(), 300, 400);
    assertNull(overlay());
    assertEquals(List.of("IntroducerOnTargetCancel(8)"), form.take());
    showCase.IntroducerAnyWhere(40, 40, "Menu", "Open it", false, 9);
    // With the flag false the same outside tap raises nothing, and the overlay stays until
    // DismissIntroducer removes it.
    tap(overlay(), 300, 400);
    assertEquals(List.of(), form.take());
    showCase.DismissIntroducer();
    assertNull(overlay());
  }

  /** Runs a scroll frame by frame, as drawing the screen would, and lets the events after it come. */
  private static void settle(View view) {
    // 20 frames of 16 ms cover 320 ms.
    for (int frame = 0; frame < 20; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      view.computeScroll();
    }
  }

  @Test
  public void slideShowMovesBetweenSlidesAndReportsSwipesAndTaps() {
    HorizontalScrollArrangement strip = new HorizontalScrollArrangement(form);
    // Subtracting 100 from the percent tag encodes a width of 100 percent.
    strip.Width(Component.LENGTH_PERCENT_TAG - 100);
    strip.Height(200);
    SlideShow slides = new SlideShow(form);
    // Auto scrolling is off so the slide changes only when the test asks; it is switched on near
    // the end.
    slides.AutoScrollEnabled(false);
    slides.RegisterScrollView(strip);
    slides.AddPhoto("shadow.png");
    slides.AddPhoto("shadow.png");
    slides.AddPhoto("shadow.png");
    // ChangePhoto replaces the second slide's image rather than adding one, so the count stays at
    // 3.
    slides.ChangePhoto(2, "shadow.png");
    View view = strip.getView();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(3, ((ViewGroup) ((ViewGroup) strip.getView()).getChildAt(0)).getChildCount());
    // Slides are counted from 1.
    assertEquals(1, slides.CurrentSlide());
    assertTrue(slides.AtFirstSlide());
    slides.GoNextSlide();
    settle(view);
    assertEquals(2, slides.CurrentSlide());
    // A programmatic move raises Swipe when it starts and Swiped once the scroll settles.
    assertEquals(List.of("Swipe()", "Swiped()"), form.take());
    slides.GoLastSlide();
    settle(view);
    assertTrue(slides.AtLastSlide());
    assertEquals(3, slides.CurrentSlide());
    slides.GoPrevSlide();
    settle(view);
    assertEquals(2, slides.CurrentSlide());
    slides.GoFirstSlide();
    settle(view);
    assertEquals(1, slides.CurrentSlide());
    // Drops the events of the moves above so the drag below is checked alone.
    form.take();

    long now = SystemClock.uptimeMillis();
    // A leftward drag from x=300 to x=20 moves from slide 1 to slide 2.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 50, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_MOVE, 150, 50, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 40, MotionEvent.ACTION_UP, 20, 50, 0));
    settle(view);
    assertEquals(2, slides.CurrentSlide());
    assertEquals(List.of("Swipe()", "Swiped()"), form.take());
    // A tap reports the slide currently shown, here 2.
    tap(view, 100, 50);
    assertEquals(List.of("SlideClick(2)"), form.take());

    slides.TimerInterval(1000);
    slides.AutoScrollEnabled(true);
    // After one interval of 1000 ms the timer advances to slide 3, raising the auto events
    // interleaved with the plain ones as asserted below.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    settle(view);
    assertEquals(3, slides.CurrentSlide());
    assertEquals(List.of("Swipe()", "AutoSwipe()", "Swiped()", "AutoSwiped()"), form.take());
  }

  @Test
  public void gradientPaintsArrangementsAndButtons() {
    Gradient gradient = new Gradient(form);
    gradient.Shape(GradientDrawable.RECTANGLE);
    gradient.Type(GradientDrawable.LINEAR_GRADIENT);
    gradient.CornerRadius(12);
    HorizontalArrangement box = new HorizontalArrangement(form);
    // The last argument selects the orientation: 4 gives LEFT_RIGHT here and 8 gives TR_BL for the
    // button below.
    gradient.GradientLayout(box, (List) list(Color.RED, Color.BLUE), 4);
    GradientDrawable painted = (GradientDrawable) box.getView().getBackground();
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, painted.getOrientation());
    assertEquals(12f, painted.getCornerRadius(), 0.01f);
    assertEquals(Color.RED, painted.getColors()[0]);
    assertEquals(Color.BLUE, painted.getColors()[1]);
    // Shape and Type are set before GradientButton and apply to the drawable it builds.
    gradient.Shape(GradientDrawable.OVAL);
    gradient.Type(GradientDrawable.RADIAL_GRADIENT);
    Button button = new Button(form);
    gradient.GradientButton(button, (List) list(Color.GREEN, Color.BLACK, Color.WHITE), 8);
    GradientDrawable buttonPaint = (GradientDrawable) button.getView().getBackground();
    assertEquals(GradientDrawable.OVAL, buttonPaint.getShape());
    assertEquals(GradientDrawable.RADIAL_GRADIENT, buttonPaint.getGradientType());
    assertEquals(GradientDrawable.Orientation.TR_BL, buttonPaint.getOrientation());
    // All three colors are kept, not just the first two.
    assertEquals(3, buttonPaint.getColors().length);
  }

  private static List<String> texts(ViewGroup layout) {
    List<String> texts = new ArrayList<>();
    for (int i = 0; i < layout.getChildCount(); i++) {
      texts.add(((TextView) layout.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  @Test
  public void dynamicCheckBoxesAreMadeChangedShuffledAndRemoved() {
    VerticalArrangement box = new VerticalArrangement(form);
    ViewGroup layout = (ViewGroup) ((ViewGroup) box.getView()).getChildAt(0);
    DynamicCheckBox boxes = new DynamicCheckBox(form);
    List<String> names = new ArrayList<>();
    List<Object> ids = new ArrayList<>();
    // Ids 101 to 108 pair with Item 1 to Item 8, so an id minus 100 gives the item number.
    for (int i = 1; i <= 8; i++) {
      names.add("Item " + i);
      ids.add(100 + i);
    }
    List<String> types = java.util.Collections.nCopies(8, "CheckBox");
    boxes.CreateCheckBox(box, YailList.makeList(types), YailList.makeList(names), YailList.makeList(ids));
    assertEquals(names, texts(layout));
    boxes.SetForegroundColor(list(101), Color.RED);
    boxes.SetBackgroundColor(list(102), Color.BLUE);
    boxes.SetSize(list(101), 30);
    // The ids given become the views' Android ids, so the screen can find them directly.
    TextView first = form.findViewById(101);
    assertEquals(Color.RED, first.getCurrentTextColor());
    assertEquals(30f, first.getTextSize(), 0.01f);
    // The replace calls turn the doubled parentheses into single ones, giving (101=Item 1 102=Item
    // 2), which is how GetText's result prints.
    assertEquals("((101=Item 1 102=Item 2))".replace("((", "(").replace("))", ")"),
        boxes.GetText(list(101, 102)).toString());
    first.performClick();
    first.performLongClick();
    // A click checks the box and reports true; a long click reports only the id and text.
    assertEquals(List.of("Checked(101, Item 1, true)", "LongClick(101, Item 1)"), form.take());

    boxes.ShuffleCheckBox(box, YailList.makeList(ids));
    assertNotEquals(names, texts(layout));
    // After shuffling, each box keeps its own text: id 103 still reads Item 3.
    for (int i = 0; i < layout.getChildCount(); i++) {
      TextView view = (TextView) layout.getChildAt(i);
      assertEquals("Item " + (view.getId() - 100), view.getText().toString());
    }
    boxes.RemoveCheckBox(list(103, 104));
    // Removing two of eight leaves six, and the removed ids no longer resolve.
    assertEquals(6, layout.getChildCount());
    assertNull(form.findViewById(103));
    boxes.CreateCheckBox(box, list("Radio"), list("X"), list(200));
    // An unknown type name raises ErrorOccoured with this message.
    assertEquals(List.of("ErrorOccoured(No such a component exists , check spelling and case)"), form.take());
  }

  @Test
  public void customDialogShowsAnArrangement() {
    VerticalArrangement content = new VerticalArrangement(form);
    CustomDialogs dialogs = new CustomDialogs(form);
    dialogs.CreateDialog(content);
    // IsCancel(false) makes the back button leave the dialog showing, as checked after
    // onBackPressed.
    dialogs.IsCancel(false);
    dialogs.ShowDialog();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The arrangement's own view is the dialog's content, compared by identity.
    assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) == content.getView());
    dialog.onBackPressed();
    assertTrue(dialog.isShowing());
    dialogs.HideDialog();
    assertFalse(dialog.isShowing());
    dialogs.ShowDialog();
    dialogs.DismissDialog();
    assertFalse(dialog.isShowing());
    // Hiding and dismissing each raise their own event, and showing again raises DialogShown a
    // second time.
    assertEquals(List.of("DialogShown()", "DialogHiden()", "DialogShown()", "DialogDismissed()"), form.take());
  }

  @Test
  public void appShortcutsPublishShortcutsThatOpenScreens() {
    AppShortcuts shortcuts = new AppShortcuts(form);
    shortcuts.CreateShortcuts_2("Chat", "Options", "shadow.png", "shadow.png", "FansChatWeb", "Options");
    // Reads the shortcuts back from the system ShortcutManager, which Robolectric records.
    List<ShortcutInfo> published = form.getSystemService(ShortcutManager.class).getDynamicShortcuts();
    assertEquals(2, published.size());
    // The first label given, Chat, is the second entry of the published list.
    ShortcutInfo chat = published.get(1);
    assertEquals("Chat", chat.getShortLabel().toString());
    // The target class is a fixed package prefix followed by the screen name passed in.
    assertEquals("com.dordero.toqeertaqi8.RealmeUpdater.FansChatWeb", chat.getIntent().getComponent().getClassName());
    shortcuts.CreateShortcuts_4("A", "B", "C", "D", "shadow.png", "shadow.png", "shadow.png", "shadow.png",
        "Options", "Privacy", "Realtricksweb", "Options");
    // The count is four, not six, so the four published shortcuts replace the earlier two.
    assertEquals(4, form.getSystemService(ShortcutManager.class).getDynamicShortcuts().size());
  }
}
