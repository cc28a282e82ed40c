/*
 * Stand-in for the ad SDK (stubs/, see README): an ad service is not rebuilt here.
 * Only the members the app calls; no ad ever loads.
 */
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    /** No request leaves this machine, so test devices change nothing. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
