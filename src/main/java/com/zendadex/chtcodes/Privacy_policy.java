/*
 * Displays a privacy policy page bundled in the app's assets inside a WebView, with a banner ad;
 * the back button runs the normal back action and onDestroy releases the banner.
 */
package com.zendadex.chtcodes;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class Privacy_policy extends AppCompatActivity {
    private AdView adView;

    void loadFacebookbannerads(){
        adView = new AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);

        WebView view = findViewById(R.id.privacypolicyweb);

        // JavaScript is enabled before the page loads so that any scripts in the bundled page can
        // run.
        view.getSettings().setJavaScriptEnabled(true);
        view.loadUrl("file:///android_asset/privacypolicy.html");
        // Runs after setContentView because it looks up banner_container in the inflated layout.
        loadFacebookbannerads() ;
    }

    public void Back(View view) {
        onBackPressed();
    }
}
