package com.dordero.toqeertaqi8.RealmeUpdater;

/** The screen opened by Home's "Realme Software" button. */
public class realmesoftwareweb extends PageScreen {
  /**
   * Only the title is set here; the page is realmesoftwareweb.html.
   */
  public realmesoftwareweb() {
    super("Realme Software");
  }
}
