// Stand-in for App Inventor's EventDispatcher: keeps which component events each screen handles and
// hands a raised event to the screen under each name it was registered for.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class EventDispatcher {
  // screen -> event name -> component names registered for it
  private static final Map<HandlesEventDispatching, Map<String, List<String>>> registry =
      new WeakHashMap<>();

  private EventDispatcher() {
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatchDelegate,
      String componentName, String eventName) {
    Map<String, List<String>> events = registry.get(dispatchDelegate);
    if (events == null) {
      registry.put(dispatchDelegate, events = new HashMap<>());
    }
    List<String> names = events.get(eventName);
    if (names == null) {
      events.put(eventName, names = new ArrayList<>());
    }
    if (!names.contains(componentName)) {
      names.add(componentName);
    }
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatchDelegate,
      String componentName, String eventName) {
    Map<String, List<String>> events = registry.get(dispatchDelegate);
    if (events != null && events.containsKey(eventName)) {
      events.get(eventName).remove(componentName);
    }
  }

  /** Raises the event; true when a handler of the screen took it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    List<String> names;
    synchronized (EventDispatcher.class) {
      Map<String, List<String>> events = registry.get(delegate);
      names = events == null || !events.containsKey(eventName)
          ? new ArrayList<String>() : new ArrayList<>(events.get(eventName));
    }
    boolean handled = false;
    for (String componentName : names) {
      if (delegate.dispatchEvent(component, componentName, eventName, args)) {
        handled = true;
      }
    }
    delegate.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + '$' + eventName;
  }
}
