// Stand-in for App Inventor's Form (the App Inventor runtime is not served): a screen. Android starts
// it as an activity; onCreate builds its root view, runs the screen's $define() (the compiled blocks)
// and raises Initialize. Components are added to it as to any container.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import java.lang.reflect.Method;

public class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  public static final int ERROR_SCREEN_NOT_FOUND = 902;

  private static Form activeForm;

  private LinearLayout viewLayout;
  private boolean scrollable;
  private boolean paused;
  private final java.util.List<OnDestroyListener> onDestroyListeners = new java.util.ArrayList<>();
  private final java.util.List<ActivityResultListener> activityResultListeners = new java.util.ArrayList<>();

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    viewLayout = new LinearLayout(this);
    viewLayout.setOrientation(LinearLayout.VERTICAL);
    setContentView(viewLayout);
    $define();
    Initialize();
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
    paused = false;
  }

  @Override
  protected void onPause() {
    super.onPause();
    paused = true;
  }

  /** The request code under which the component starts activities; their results come back to it. */
  public int registerForActivityResult(ActivityResultListener listener) {
    activityResultListeners.add(listener);
    return activityResultListeners.size();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode >= 1 && requestCode <= activityResultListeners.size()) {
      activityResultListeners.get(requestCode - 1).resultReturned(requestCode, resultCode, data);
    }
  }

  public void registerForOnDestroy(OnDestroyListener component) {
    onDestroyListeners.add(component);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    for (OnDestroyListener component : onDestroyListeners) {
      component.onDestroy();
    }
  }

  /** A component that is deleted is no longer told of the screen's end. */
  public void deleteComponent(Object component) {
    onDestroyListeners.remove(component);
  }

  public float deviceDensity() {
    return getResources().getDisplayMetrics().density;
  }

  /** True while the screen is in the background. */
  boolean isPaused() {
    return paused;
  }

  /** The screen's body: the compiled blocks create its components and register its events here. */
  public void $define() {
  }

  public void Initialize() {
    // This stub raises Initialize at once, inside onCreate and before the first layout. App
    // Inventor waits until the screen's view has a width and height.
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    viewLayout.addView(component.getView(), new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  /** A plain screen has no blocks; the compiled screens override this. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    return false;
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
  }

  /** Runs the component's Initialize method, when it has one, once the screen has made it. */
  public void callInitialize(Object component) throws Throwable {
    Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    } catch (NoSuchMethodException e) {
      return;
    }
    // In this stub, an exception thrown by Initialize arrives wrapped in
    // InvocationTargetException. App Inventor rethrows the exception it wraps.
    initialize.invoke(component);
  }

  public String Title() {
    return getTitle().toString();
  }

  public void Title(String title) {
    setTitle(title);
  }

  /** The app's name and theme are the build's (the manifest's label and theme): nothing to change here. */
  public void AppName(String appName) {
  }

  public void Theme(String theme) {
  }

  public void ActionBar(boolean enabled) {
    if (getActionBar() != null) {
      if (enabled) {
        getActionBar().show();
      } else {
        getActionBar().hide();
      }
    }
  }

  /** A scrollable screen holds its components in a vertical scroll view. */
  public void Scrollable(boolean scrollable) {
    if (this.scrollable == scrollable) {
      return;
    }
    this.scrollable = scrollable;
    ((android.view.ViewGroup) viewLayout.getParent()).removeView(viewLayout);
    if (scrollable) {
      ScrollView scrollView = new ScrollView(this);
      scrollView.addView(viewLayout);
      setContentView(scrollView);
    } else {
      setContentView(viewLayout);
    }
  }

  /** Opens the screen of that name, an activity of this package, as "open another screen" does. */
  public static void switchForm(String screenName) {
    activeForm.startNewForm(screenName);
  }

  protected void startNewForm(String screenName) {
    Intent intent = new Intent();
    intent.setClassName(this, getPackageName() + "." + screenName);
    try {
      startActivity(intent);
    } catch (ActivityNotFoundException e) {
      dispatchErrorOccurredEvent(this, "open another screen", ERROR_SCREEN_NOT_FOUND, "Screen not found: " + screenName);
    }
  }

  /** Raises the screen's PermissionDenied event; an error when no block handles it. */
  public void PermissionDenied(Component component, String functionName, String permissionName) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName)) {
      RuntimeErrorAlert.alert(this, "Permission " + permissionName + " was denied in " + functionName,
          "Permission Denied", "OK");
    }
  }

  /** Raises the screen's ErrorOccurred event; when no block handles it, the error shows as a toast. */
  public void dispatchErrorOccurredEvent(final Component component, final String functionName,
      final int errorNumber, final Object... messageArgs) {
    StringBuilder message = new StringBuilder();
    for (Object arg : messageArgs) {
      message.append(message.length() > 0 ? " " : "").append(arg);
    }
    if (!EventDispatcher.dispatchEvent(this, "ErrorOccurred", component, functionName, errorNumber,
        message.toString())) {
      Toast.makeText(this, "Error " + errorNumber + ": " + message, Toast.LENGTH_LONG).show();
    }
  }
}
