/* Stand-in for the Facebook Audience Network SDK (no ad server here): only the members that the app calls; every load answers, on the main thread, as a network with no ad to give. */
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");

    final int errorCode;
    final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
