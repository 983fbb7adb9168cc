package com.dordero.toqeertaqi8.RealmeUpdater;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.WebViewer;

/**
 * A screen that shows one page, titled as the button that opens it, in a WebViewer filling the
 * screen. The page is shipped in the assets under the screen's name.
 */
public abstract class PageScreen extends Form {
  private final String title;

  protected PageScreen(String title) {
    this.title = title;
  }

  /**
   * The asset comes from the runtime class name: Privacy loads Privacy.html. Renaming a subclass
   * means renaming its asset.
   */
  @Override
  public void $define() {
    Title(title);
    new WebViewer(this).HomeUrl("file:///android_asset/" + getClass().getSimpleName() + ".html");
  }
}
