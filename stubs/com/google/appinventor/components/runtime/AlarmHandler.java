// Stand-in for App Inventor's AlarmHandler: a component that a TimerInternal calls each interval.
package com.google.appinventor.components.runtime;

public interface AlarmHandler {
  void alarm();
}
