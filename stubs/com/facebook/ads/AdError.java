// Stand-in for Facebook Audience Network (not served; ad servers are not rebuilt): no ad is fetched.
package com.facebook.ads;

public class AdError {
  public static final int NO_FILL_ERROR_CODE = 1001;

  private final String errorMessage;

  /**
   * The error code is dropped: unlike the SDK's AdError, this one has no getErrorCode.
   */
  public AdError(int errorCode, String errorMessage) {
    this.errorMessage = errorMessage;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
