package com.dordero.toqeertaqi8.RealmeUpdater;

/** The screen opened by Home's "Realme Updates" button. */
public class Realmeupdateweb extends PageScreen {
  /**
   * Only the title is set here; the page is Realmeupdateweb.html.
   */
  public Realmeupdateweb() {
    super("Realme Updates");
  }
}
