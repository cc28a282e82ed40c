/*
 * Stand-in for the ad SDK (stubs/, see README): an ad service is not rebuilt here.
 * Only the members the app calls; no ad ever loads.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/** An empty view where the ad's options would stand. */
public class AdOptionsView extends LinearLayout {
    public AdOptionsView(Context context, NativeAdBase nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
    }
}
