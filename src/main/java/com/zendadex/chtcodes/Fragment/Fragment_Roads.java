/*
 * Shows one road map page in a WebView, chosen by MainActivity.APPLIED_MAP the same way as the
 * aerial view, but with its own base address and file names. init sets up the WebView, hides it
 * behind a progress bar, appends the file name for the current key to the base address and loads
 * the result. The progress callback later reveals the page.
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

public class Fragment_Roads extends Fragment {

    /**
     * Holds the inflated root; init finds the WebView and progress bar through it, so it must be
     * set first.
     */
    View v;
    ProgressBar pb;
    WebView wv_maps;
    /**
     * Page file names that can be appended to the base address; init picks from these by the
     * current map key.
     */
    public static String all="all_road.html";
    public static String an="ammunation_road.html";
    public static String bs="barbershop_road.html";
    public static String anw="ammunationwrange_road.html";
    public static String cs="clothingstore_road.html";
    public static String hh="hangerhelipad_road.html";
    public static String sh="safehouse_road.html";
    public static String rs="repairshop_road.html";
    public static String sc="stripclub_road.html";
    public static String tp="tattooparler_road.html";
    public static String cc="cablecar_road.html";
    public static String cw="cablecar_road.html";
    public static String fr="fairride_road.html";
    public static String glf="golf_road.html";
    public static String mt="movietheator_road.html";
    public static String rc="race_road.html";
    public static String tl="triathlon_road.html";
    public static String tns="tennis_road.html";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      v=  inflater.inflate(R.layout.fragment_atlas,container,false);
init();
        return v;
    }
    private void init() {
        wv_maps =v.findViewById(R.id.wv_maps);
        pb=v.findViewById(R.id.pb);
        pb.setVisibility(View.VISIBLE);

        // Stays invisible, with the progress bar showing, until loading passes 90 percent.
        wv_maps.setVisibility(View.INVISIBLE);
        wv_maps.setWebChromeClient(new WebChromeClient());
        // Lets scripts in the loaded page run.
        wv_maps.getSettings().setJavaScriptEnabled(true);

        // Wide viewport and overview mode fit the page to the screen width, and zoom with visible
        // built-in controls lets the user scale it.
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
                // Progress runs from 0 to 100; the first value above 90 shows the page and hides
                // the bar, and later calls only set the same states again.
                if(newProgress >90) {
                    pb.setVisibility(View.INVISIBLE);
                    wv_maps.setVisibility(View.VISIBLE);
                }
            }
        });
        String maps = "https://maps.example/gta_v_map_data/";
        // Each key is tested separately; if none matches, only the base address is loaded.
        // APPLIED_MAP must be non-null, since equals is called on it.
        if(MainActivity.APPLIED_MAP.equals(MainActivity.ALL))
        {
            maps=maps+all;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.AP))
        {
            maps=maps+an;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.BLD))
        {
            maps=maps+anw;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.GF))
        {
            maps=maps+bs;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.HM))
        {
            maps=maps+cc;
        }
        if(MainActivity.APPLIED_MAP.equals(MainActivity.SCH))
        {
            maps=maps+cw;
        }

        wv_maps.loadUrl(maps);
    }
}
