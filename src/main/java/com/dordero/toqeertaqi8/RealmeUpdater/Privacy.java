package com.dordero.toqeertaqi8.RealmeUpdater;

/** The screen opened by Options' "Privacy Policy" button. */
public class Privacy extends PageScreen {
  /**
   * Only the title is set here; the page is Privacy.html.
   */
  public Privacy() {
    super("Privacy Policy");
  }
}
