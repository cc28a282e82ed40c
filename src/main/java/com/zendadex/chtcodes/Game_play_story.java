/*
 * Shows a static story layout with a banner ad and preloads a full-screen interstitial ad on
 * creation. The back button first runs the normal back action, then shows the interstitial if it
 * has loaded and is still valid. onDestroy releases both ads.
 */
package com.zendadex.chtcodes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class Game_play_story extends AppCompatActivity {
    private AdView adView;

    void loadFacebookbannerads(){
        adView = new AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }
    private InterstitialAd interstitialAd;

    void loadFacebookInterstitial() {
        interstitialAd = new InterstitialAd(this,  getString(R.string.full_fb));
        // Every listener callback is empty, so load failures, clicks and dismissals have no effect
        // on this screen. Whether the ad is ready is checked only later, through isAdLoaded.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        // CacheFlag.ALL asks the SDK to cache all of the ad's media as part of loading it.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());

    }
    void showFacebookInterstitial() {
        // Returns without showing when loading never started, has not completed or failed, or when
        // the loaded ad has been invalidated. In those cases a back press simply goes back.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play_story);
        loadFacebookbannerads() ;
        loadFacebookInterstitial() ;
    }

    public void Back(View view) {
        onBackPressed();
        // The interstitial is requested after onBackPressed, so it appears as this screen is
        // leaving.
        showFacebookInterstitial();
    }
}
