// Stand-in for App Inventor's Clock: raises Timer every TimerInterval milliseconds while the timer is
// enabled (from the start); unless TimerAlwaysFires, not while its screen is in the background.
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.TimerInternal;

public class Clock extends AndroidNonvisibleComponent implements AlarmHandler {
  private final TimerInternal timerInternal;
  private boolean timerAlwaysFires = true;

  public Clock(ComponentContainer container) {
    super(container.$form());
    timerInternal = new TimerInternal(this, true, 1000);
  }

  @Override
  public void alarm() {
    if (timerAlwaysFires || !form.isPaused()) {
      Timer();
    }
  }

  public void Timer() {
    EventDispatcher.dispatchEvent(this, "Timer");
  }

  public int TimerInterval() {
    return timerInternal.Interval();
  }

  public void TimerInterval(int interval) {
    timerInternal.Interval(interval);
  }

  public boolean TimerEnabled() {
    return timerInternal.Enabled();
  }

  public void TimerEnabled(boolean enabled) {
    timerInternal.Enabled(enabled);
  }

  public void TimerAlwaysFires(boolean always) {
    timerAlwaysFires = always;
  }
}
