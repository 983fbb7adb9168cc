package com.google.appinventor.components.runtime;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A plain screen for the extensions' tests. Its blocks are one "when any component event" handler
 * that writes down each event raised, as "Event(arg, ...)".
 */
public class TestForm extends Form {
  public final List<String> events = new ArrayList<>();
  public ActivityController<TestForm> controller;

  public static TestForm start() {
    // setup() runs create, start and resume, so the screen is ready to use.
    ActivityController<TestForm> controller = Robolectric.buildActivity(TestForm.class).setup();
    controller.get().controller = controller;
    // Drops any events raised while the screen was being set up.
    controller.get().events.clear();
    return controller.get();
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    String text = Arrays.deepToString(args);
    // deepToString gives "[1, true]", and cutting the brackets records "Event(1, true)". With no
    // arguments this gives "Event()".
    events.add(eventName + "(" + text.substring(1, text.length() - 1) + ")");
  }

  /** Lets the main looper run what is due, then gives the events raised so far and forgets them. */
  public List<String> take() {
    // Runs due tasks first, so that events posted to the looper are included.
    shadowOf(Looper.getMainLooper()).idle();
    List<String> raised = new ArrayList<>(events);
    events.clear();
    return raised;
  }
}
