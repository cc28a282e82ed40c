/*
 * Stand-in for the ad SDK (stubs/, see README): an ad service is not rebuilt here.
 * Only the members the app calls; no ad ever loads.
 */
package com.facebook.ads;

public class AdError {
    /** What every request is answered with here. */
    static final AdError NO_FILL = new AdError("No ad is served by this stand-in");

    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
