// Stand-in for App Inventor's Button: a button that raises Click when tapped.
package com.google.appinventor.components.runtime;

public class Button extends ButtonBase {
  public Button(ComponentContainer container) {
    super(container);
  }

  @Override
  protected void click() {
    Click();
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
