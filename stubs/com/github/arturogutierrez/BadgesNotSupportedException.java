// Stand-in for the Badges library (com.github.arturogutierrez, not served): the app cannot show a badge.
package com.github.arturogutierrez;

public class BadgesNotSupportedException extends Exception {
  public BadgesNotSupportedException(String message) {
    super(message);
  }
}
