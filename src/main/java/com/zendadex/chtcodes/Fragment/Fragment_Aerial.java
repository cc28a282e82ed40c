/*
 * Shows one aerial map page in a WebView, chosen by MainActivity.APPLIED_MAP. onCreateView
 * inflates the layout and calls init. init sets up the WebView and hides it behind a progress bar.
 * It then joins a base address and one of the static file names and loads the result. The page is
 * revealed later by the progress callback, not by the load call.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.R;

public class Fragment_Aerial extends Fragment {

/**
 * Holds the inflated root; init finds every view through it, so it must be set before init runs.
 */
View v;
/**
 * Page file names, one per map key; init appends the one that matches the current key to the base
 * address.
 */
public static String all="all_ar.html";
public static String ap="airport_ar.html";
public static String sch="schools_ar.html";
public static String bld="building_ar.html";
public static String hm="homes_ar.html";
public static String gf="girlfriend_ar.html";

ProgressBar pb;
/**
 * Static, so it holds the WebView of the most recently created view of this fragment and is
 * reachable from other classes.
 */
public static WebView wv_maps;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_atlas,container,false);
        init();
        return v;
    }


    private void init() {
wv_maps =v.findViewById(R.id.wv_maps);
pb=v.findViewById(R.id.pb);
pb.setVisibility(View.VISIBLE);

// Kept invisible until the callback below sees enough progress, so a half-drawn page is not shown.
wv_maps.setVisibility(View.INVISIBLE);
        wv_maps.setWebChromeClient(new WebChromeClient());
        wv_maps.getSettings().setJavaScriptEnabled(true);

        // Wide viewport plus overview mode start the page zoomed out to fit the screen width.
        wv_maps.getSettings().setUseWideViewPort(true);
        wv_maps.getSettings().setLoadWithOverviewMode(true);
        wv_maps.getSettings().setSupportZoom(true);
        wv_maps.getSettings().setLoadsImagesAutomatically(true);
        wv_maps.getSettings().setDisplayZoomControls(true);
        wv_maps.getSettings().setBuiltInZoomControls(true);
        // This client takes the place of the plain one set above and is the one that receives
        // progress updates.
        wv_maps.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The test is strictly above 90, so 91 or 100 reveals the page but 90 does not;
                // nothing hides it again afterwards.
                if(newProgress >90) {
                    pb.setVisibility(View.INVISIBLE);
                    wv_maps.setVisibility(View.VISIBLE);
                }
            }
        });
        String maps = "https://maps.example/san_andreas_map_api/";
       // Separate ifs, each key tested on its own; if none matches, the bare base address is
       // loaded. APPLIED_MAP must be non-null here, since equals is called on it.
       if(MainActivity.APPLIED_MAP.equals(MainActivity.ALL))
       {
           maps=maps+all;
       }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.AP))
        {
            maps=maps+ap;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.BLD))
        {
            maps=maps+bld;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.GF))
        {
            maps=maps+gf;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.HM))
        {
            maps=maps+hm;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.SCH))
        {
            maps=maps+sch;
        }

        wv_maps.loadUrl(maps);
    }
}
