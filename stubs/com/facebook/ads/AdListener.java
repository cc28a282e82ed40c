/*
 * Stand-in for the ad SDK (stubs/, see README): an ad service is not rebuilt here.
 * Only the members the app calls; no ad ever loads.
 */
package com.facebook.ads;

/** The callbacks that interstitial and native listeners share. */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
