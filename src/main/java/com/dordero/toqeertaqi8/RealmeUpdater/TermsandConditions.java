package com.dordero.toqeertaqi8.RealmeUpdater;

/** The screen opened by Options' "Terms and Conditions" button. */
public class TermsandConditions extends PageScreen {
  /**
   * Only the title is set here; the page is TermsandConditions.html.
   */
  public TermsandConditions() {
    super("Terms and Conditions");
  }
}
