/*
 * Drives the side menu and custom side bar components under Robolectric on a TestForm and checks
 * the views they build and the events they raise. Each test sets properties, lets the main looper
 * run past the menu's build delay, then walks the built view tree through the static
 * SideMenu.resideMenu with the column and item helpers. Touches are sent as down, move and up
 * events to the window's decor view, so they travel the same dispatch path a finger would. Events
 * are read through TestForm.take, which idles the looper and clears what it returns, so each
 * assertion sees only the events raised since the previous take.
 */
package com.google.appinventor.components.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.sidebar.Menu;
import com.google.appinventor.components.runtime.sidebar.MenuItem;
import com.google.appinventor.components.runtime.util.YailList;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
  /**
   * A new screen per test, since JUnit makes a fresh instance of the class for each test method;
   * its event list starts empty.
   */
  private final TestForm form = TestForm.start();

  private static YailList list(Object... items) {
    return YailList.makeList(items);
  }

  /** Lets the menu's build delay pass. */
  private List<String> afterTheDelay() {
    // Advances the main looper's clock by 700 ms and runs every task that falls due, so posted
    // work that builds the menu completes before views are inspected; the events raised meanwhile
    // are drained and returned, and most callers ignore them.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    return form.take();
  }

  /**
   * Reaches an item through two wrapper layers: the column's first child, that child's first
   * child, then the item at the given zero-based index; the casts fail if the layout changes
   * shape.
   */
  private static MenuItem item(ViewGroup column, int index) {
    return (MenuItem) ((ViewGroup) ((ViewGroup) column.getChildAt(0)).getChildAt(0)).getChildAt(index);
  }

  /**
   * Column 0 holds the left menu and column 1 the right, as the tests below confirm; the holder is
   * the third child of the menu's first layer. It reads the static field, so it always sees the
   * most recently built menu.
   */
  private static ViewGroup column(int index) {
    ViewGroup layer = (ViewGroup) SideMenu.resideMenu.getChildAt(0);
    ViewGroup holder = (ViewGroup) layer.getChildAt(2);
    return (ViewGroup) holder.getChildAt(index);
  }

  /** A swipe at the height of 200 pixels, handed to the screen's window as Android does. */
  private void swipe(float fromX, float toX) {
    swipe(fromX, 200, toX);
  }

  /**
   * Sends a down, a move to the midpoint and an up over 100 ms of event time; y stays fixed so
   * only horizontal travel counts. Example: swipe(10, 300) passes through x=155 and ends at x=300.
   */
  private void swipe(float fromX, float y, float toX) {
    View window = form.getWindow().getDecorView();
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, y, 0));
  }

  @Test
  public void menusAreBuiltOpenedClickedAndClosed() {
    SideMenu menu = new SideMenu(form);
    menu.Tittle_Color(Color.YELLOW);
    menu.Tittle_Size(22);
    menu.Icon_Color(Color.RED);
    menu.Left_Menu(list("Home", "Settings"), list("home", "settings"));
    menu.Right_Menu(list("About"), list("info"));
    // Nothing is built or raised before the delay passes; the menu exists only after
    // afterTheDelay.
    assertEquals(List.of(), form.take());
    afterTheDelay();
    assertNotNull(SideMenu.resideMenu);
    MenuItem settings = item(column(0), 1);
    TextView title = settings.findViewWithTag("tv_title");
    assertEquals("Settings", title.getText().toString());
    assertEquals(Color.YELLOW, title.getCurrentTextColor());
    assertEquals(22f, title.getTextSize(), 0.01f);
    TextView icon = settings.findViewWithTag("iv_icon2");
    assertEquals("settings", icon.getText().toString());
    assertEquals(Color.RED, icon.getCurrentTextColor());
    // The icon text is drawn in a typeface other than the default one, which the assertion checks
    // only as being different.
    assertNotSame(Typeface.DEFAULT, icon.getTypeface());
    assertEquals("About", ((TextView) item(column(1), 0).findViewWithTag("tv_title")).getText().toString());

    menu.Open_Left_Menu();
    assertTrue(menu.isOpened());
    assertTrue(menu.Left_Menu_Open());
    assertFalse(menu.Right_Menu_Open());
    assertEquals(View.VISIBLE, column(0).getVisibility());
    // Opening raises onOpen_Menu before onChange_Menu; closing below follows the same pattern with
    // onClose_Menu.
    assertEquals(List.of("onOpen_Menu()", "onChange_Menu()"), form.take());
    // Settings is the second left item and is reported as onClick_Left_Item(1), so the index
    // counts from zero; the click also closes the menu, which raises the close pair.
    settings.performClick();
    assertFalse(menu.isOpened());
    assertEquals(List.of("onClick_Left_Item(1)", "onClose_Menu()", "onChange_Menu()"), form.take());
    menu.Open_Right_Menu();
    assertTrue(menu.Right_Menu_Open());
    menu.Close_Menu();
    assertFalse(menu.isOpened());
    assertEquals(List.of("onOpen_Menu()", "onChange_Menu()", "onClose_Menu()", "onChange_Menu()"), form.take());
  }

  @Test
  public void swipesOpenTheMenusTheModesAllow() {
    SideMenu menu = new SideMenu(form);
    menu.Left_Menu(list("Home"), list("home"));
    menu.Right_Menu(list("About"), list("info"));
    afterTheDelay();
    // In the default mode a left-to-right swipe from x=10 opens the left menu, a right-to-left
    // swipe closes it, and a second right-to-left swipe opens the right menu.
    swipe(10, 300);
    assertTrue(menu.Left_Menu_Open());
    swipe(300, 10);
    assertFalse(menu.isOpened());
    swipe(300, 10);
    assertTrue(menu.Right_Menu_Open());
    menu.Close_Menu();
    // Left_Mode stops the right-to-left swipe from opening anything while the left swipe still
    // works.
    menu.Left_Mode();
    swipe(300, 10);
    assertFalse(menu.isOpened());
    swipe(10, 300);
    assertTrue(menu.Left_Menu_Open());
    menu.Close_Menu();
    // Right_Mode blocks the left side for swipes and for Open_Left_Menu alike, leaving only the
    // right side.
    menu.Right_Mode();
    swipe(10, 300);
    menu.Open_Left_Menu();
    assertFalse(menu.isOpened());
    swipe(300, 10);
    assertTrue(menu.Right_Menu_Open());
    menu.Close_Menu();
    // Menu_Disable blocks both swipe directions and the Open_Right_Menu call; Menu_Enable restores
    // the default, so the left swipe opens again.
    menu.Menu_Disable();
    swipe(10, 300);
    swipe(300, 10);
    menu.Open_Right_Menu();
    assertFalse(menu.isOpened());
    menu.Menu_Enable();
    swipe(10, 300);
    assertTrue(menu.Left_Menu_Open());
  }

  @Test
  public void swipesThatStartOnALabelOpenAndCloseTheMenuAndButtonsStillClick() {
    Button button = new Button(form);
    button.Text("Go");
    Label label = new Label(form);
    label.Text("Updates");
    // A label that fills the screen means the swipes below start on it, which checks that a child
    // view does not swallow the gesture.
    label.Width(AndroidViewComponent.LENGTH_FILL_PARENT);
    label.Height(AndroidViewComponent.LENGTH_FILL_PARENT);
    SideMenu menu = new SideMenu(form);
    menu.Left_Menu(list("Home"), list("home"));
    afterTheDelay();
    swipe(10, 300);
    assertTrue(menu.Left_Menu_Open());
    assertEquals(List.of("onOpen_Menu()", "onChange_Menu()"), form.take());
    swipe(300, 10);
    assertFalse(menu.isOpened());
    assertEquals(List.of("onClose_Menu()", "onChange_Menu()"), form.take());
    int[] at = new int[2];
    button.getView().getLocationInWindow(at);
    // A swipe whose start and end x are equal is a tap on the button: it reaches the button and
    // raises only Click, with no menu events.
    swipe(at[0] + 5, at[1] + 5, at[0] + 5);
    assertEquals(List.of("Click()"), form.take());
  }

  @Test
  public void customMenusShowTheGivenArrangementBesideTheOtherSidesItems() {
    SideMenu menu = new SideMenu(form);
    VerticalArrangement left = new VerticalArrangement(form);
    menu.Right_Menu(list("About"), list("info"));
    menu.Custom_Left_Menu(left);
    afterTheDelay();
    // A custom menu's arrangement view becomes the left column itself instead of being wrapped
    // like the built items.
    assertSame(left.getView(), column(0));
    assertEquals("About", ((TextView) item(column(1), 0).findViewWithTag("tv_title")).getText().toString());
    menu.Open_Left_Menu();
    assertEquals(View.VISIBLE, left.getView().getVisibility());

    // A second screen builds a second menu; afterTheDelay idles the shared main looper so it is
    // built too, and column then reads the new menu through the static field.
    TestForm screen = TestForm.start();
    SideMenu other = new SideMenu(screen);
    VerticalArrangement right = new VerticalArrangement(screen);
    other.Left_Menu(list("Home"), list("home"));
    other.Custom_Right_Menu(right);
    afterTheDelay();
    assertSame(right.getView(), column(1));
    assertEquals("Home", ((TextView) item(column(0), 0).findViewWithTag("tv_title")).getText().toString());
  }

  @Test
  public void theBackgroundComponentPaintsTheMenu() throws Exception {
    SideMenu menu = new SideMenu(form);
    Background background = new Background(form);
    menu.Left_Menu(list("Home"), list("home"));
    afterTheDelay();
    // The layer's first child is the ImageView the Background component paints.
    ImageView image = (ImageView) ((ViewGroup) SideMenu.resideMenu.getChildAt(0)).getChildAt(0);
    background.Background_Color(Color.BLUE);
    assertEquals(Color.BLUE, ((ColorDrawable) image.getBackground()).getColor());
    // The colors mix a number and a hex string; the assertion below shows the number read as
    // Color.BLACK and the string as Color.RED, in the order given.
    background.Background_Gradient(list(-16777216.0, "#FF0000"), "LEFT_RIGHT");
    GradientDrawable gradient = (GradientDrawable) image.getBackground();
    assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getOrientation());
    assertEquals(List.of(Color.BLACK, Color.RED),
        java.util.Arrays.stream(gradient.getColors()).boxed().toList());
    // An image from the app's assets fills the image's drawable, apart from its background.
    background.Background_Image("shadow.png");
    assertNotNull(image.getDrawable());
  }

  /** Runs the drawer's slide frame by frame, as drawing the screen would. */
  private static void slide(DrawerLayout drawer) {
    // 60 frames of 16 ms cover about 960 ms; computeScroll steps the drawer's settling animation,
    // which nothing else drives because no frames are drawn.
    for (int frame = 0; frame < 60; frame++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      drawer.computeScroll();
    }
  }

  @Test
  public void customSideBarWrapsTheBodyInADrawer() {
    CustomSideBar sideBar = new CustomSideBar(form);
    sideBar.Background_Color(Color.GREEN);
    sideBar.SideBar_Width(250);
    VerticalArrangement screen = new VerticalArrangement(form);
    screen.Width(AndroidViewComponent.LENGTH_FILL_PARENT);
    screen.Height(AndroidViewComponent.LENGTH_FILL_PARENT);
    VerticalArrangement bar = new VerticalArrangement(form);
    VerticalArrangement body = new VerticalArrangement(form);
    sideBar.SideMenu(screen, bar, body);
    // SideMenu puts a DrawerLayout as the first child of the screen arrangement's view; its first
    // child holds the body and its second is the ListView drawer.
    DrawerLayout drawer = (DrawerLayout) ((ViewGroup) screen.getView()).getChildAt(0);
    assertSame(body.getView(), ((ViewGroup) drawer.getChildAt(0)).getChildAt(0));
    ListView list = (ListView) drawer.getChildAt(1);
    assertEquals(Color.GREEN, ((ColorDrawable) list.getBackground()).getColor());
    // SideBar_Width takes density-independent units: at density 1.5, 250 becomes 375 pixels; the
    // delta of 1 allows for rounding.
    assertEquals(Math.round(250 * form.getResources().getDisplayMetrics().density), list.getLayoutParams().width, 1);
    // Runs posted work before opening, so the drawer has laid out before it is asked to slide.
    shadowOf(Looper.getMainLooper()).idle();
    sideBar.Open_SideBar();
    slide(drawer);
    assertTrue(drawer.isDrawerOpen(list));
    sideBar.Close_SideBar();
    slide(drawer);
    assertFalse(drawer.isDrawerOpen(list));
    sideBar.Locked_SideBar();
    // Locking keeps the drawer closed; Unlockd_SideBar returns it to the unlocked mode.
    assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(list));
    sideBar.Unlockd_SideBar();
    assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(list));
  }
}
