package com.dordero.toqeertaqi8.RealmeUpdater;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): starts the manifest's launcher screen under Robolectric and prints
 * what it shows, its title and then the text of each visible component. Its name keeps it out of the
 * normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    // get(0) throws if the manifest declares no launcher screen; if it declares several, the first
    // one is used.
    ResolveInfo info = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
    Class<? extends Activity> screen =
        Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    // The launcher intent is passed so the screen starts with the same intent Android would give
    // it.
    Activity activity = Robolectric.buildActivity(screen, launcher).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("Screen: " + activity.getTitle());
    print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
  }

  private static void print(View view) {
    // A view that is not visible is skipped together with everything inside it.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Buttons are TextViews, so their text is printed too; empty text is left out.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
