package com.dordero.toqeertaqi8.RealmeUpdater;

/** The screen opened by Home's "Real Tricks" button. */
public class Realtricksweb extends PageScreen {
  /**
   * Only the title is set here; the page is Realtricksweb.html.
   */
  public Realtricksweb() {
    super("Real Tricks");
  }
}
