/*
 * Stand-in for the ad SDK (stubs/, see README): an ad service is not rebuilt here.
 * Only the members the app calls; no ad ever loads.
 */
package com.facebook.ads;

/** Whatever a listener is told about: a banner, an interstitial or a native ad. */
public interface Ad {
}
