/*
 * Shows the static MainActivity.arl_secrets list in a vertical RecyclerView through an
 * Rv_Description adapter, with a banner ad in the layout's banner_container. onCreate inflates the
 * layout, finds the list view, loads the banner and then binds the list; onDestroy releases the
 * banner.
 */
package com.zendadex.chtcodes;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zendadex.chtcodes.Adapter.Rv_Description;

public class Game_Secret extends AppCompatActivity {
    RecyclerView rv_secret ;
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
        setContentView(R.layout.activity_game__secret);
        init() ;
        loadFacebookbannerads() ;
        // init must run before this, because Setuprecyclerview uses the rv_secret it finds.
        Setuprecyclerview() ;
    }

    private void init() {
        rv_secret = findViewById(R.id.rv_secret);
    }

    private void Setuprecyclerview() {
        // Binds whatever arl_secrets holds when the screen is created; the adapter is built only
        // once, in onCreate.
        rv_secret.setAdapter(new Rv_Description(MainActivity.arl_secrets));
        rv_secret.setLayoutManager(new LinearLayoutManager(Game_Secret.this));
    }

    public void Back(View view) {
        onBackPressed();
    }
}
