// Stand-in for Kodular's Menu: the screen's options menu. The screens here give it no items, so it
// only takes its place among the screen's components.
package com.google.appinventor.components.runtime;

public class Menu extends AndroidNonvisibleComponent {
  public Menu(ComponentContainer container) {
    super(container.$form());
  }
}
