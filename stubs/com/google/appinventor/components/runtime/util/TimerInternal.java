// Stand-in for App Inventor's TimerInternal: calls its AlarmHandler on the main looper every
// Interval milliseconds while Enabled.
package com.google.appinventor.components.runtime.util;

import android.os.Handler;
import android.os.Looper;
import com.google.appinventor.components.runtime.AlarmHandler;

public final class TimerInternal implements Runnable {
  private final AlarmHandler component;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private boolean enabled;
  private int interval;

  public TimerInternal(AlarmHandler component, boolean enabled, int interval) {
    this.component = component;
    this.interval = interval;
    Enabled(enabled);
  }

  public int Interval() {
    return interval;
  }

  public void Interval(int interval) {
    this.interval = interval;
    if (enabled) {
      handler.removeCallbacks(this);
      handler.postDelayed(this, interval);
    }
  }

  public boolean Enabled() {
    return enabled;
  }

  public void Enabled(boolean enabled) {
    handler.removeCallbacks(this);
    this.enabled = enabled;
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  @Override
  public void run() {
    if (enabled) {
      handler.postDelayed(this, interval);
      component.alarm();
    }
  }
}
