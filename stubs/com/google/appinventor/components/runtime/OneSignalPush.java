// Stand-in for Kodular's OneSignalPush on the OneSignal push service (not served, and a server that
// is not rebuilt): it keeps the app id it is given and sends nothing.
package com.google.appinventor.components.runtime;

public class OneSignalPush extends AndroidNonvisibleComponent {
  private String appId = "";

  public OneSignalPush(ComponentContainer container) {
    super(container.$form());
  }

  public String AppId() {
    return appId;
  }

  public void AppId(String appId) {
    this.appId = appId;
  }
}
