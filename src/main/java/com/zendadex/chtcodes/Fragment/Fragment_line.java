/*
 * Shows one San Andreas map overlay in a WebView, choosing the page from MainActivity.APPLIED_MAP.
 * The spinner stays on screen and the WebView stays hidden until loading passes 90 percent, and
 * then the two swap.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.R;

public class Fragment_line extends Fragment {
    View v;
    WebView wv_maps;
    ProgressBar pb;

    /**
     * Page names for each overlay; init appends the one that matches MainActivity.APPLIED_MAP to
     * the base address.
     */
    public static String all = "all_line.html";

    public static String ap = "airport_line.html";

    public static String bld = "building_line.html";

    public static String gf = "girlfriend_line.html";

    public static String hm = "homes_line.html";

    public static String sch = "schools_line.html";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v= inflater.inflate(R.layout.fragment_atlas,container,false);
        init();
        return v;
    }

    private void init() {
        wv_maps=v.findViewById(R.id.wv_maps);
        pb=v.findViewById(R.id.pb);
        // Start with the spinner shown and the page hidden so a half-drawn map is never seen;
        // onProgressChanged below reverses this.
        pb.setVisibility(View.VISIBLE);
        wv_maps.setVisibility(View.INVISIBLE);
        wv_maps.setWebChromeClient(new WebChromeClient());
        wv_maps.getSettings().setJavaScriptEnabled(true);
        // Wide viewport with overview mode makes a wide map page open zoomed out to fit the screen
        // width.
        wv_maps.getSettings().setUseWideViewPort(true);
        wv_maps.getSettings().setLoadWithOverviewMode(true);
        wv_maps.getSettings().setSupportZoom(true); //Allow zooming
        wv_maps.getSettings().setLoadsImagesAutomatically(true); //Load images automatically

        wv_maps.getSettings().setDisplayZoomControls(true);
        wv_maps.getSettings().setBuiltInZoomControls(true);
        // Show the map only once it has mostly loaded
        wv_maps.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100 and the check is strictly greater: at 90 the map is
                // still hidden, at 91 it is shown. Later calls set the same visibility again.
                if(progress>90){
                    pb.setVisibility(View.INVISIBLE);
                    wv_maps.setVisibility(View.VISIBLE);
                }
            }
        });


        // Each check below is a separate if rather than else-if. When APPLIED_MAP matches none of
        // the six constants, the bare base address is loaded.
        String link ="https://maps.example/san_andreas_map_api/";
        if (MainActivity.APPLIED_MAP.equals(MainActivity.ALL)){
            link+=all;}
        if (MainActivity.APPLIED_MAP.equals(MainActivity.AP)){
            link+=(ap);}
        if (MainActivity.APPLIED_MAP.equals(MainActivity.BLD)){
            link+=(bld);}
        if (MainActivity.APPLIED_MAP.equals(MainActivity.GF)){
            link+=(gf);}
        if (MainActivity.APPLIED_MAP.equals(MainActivity.HM)){
            link+=(hm);}
        if (MainActivity.APPLIED_MAP.equals(MainActivity.SCH)){
            link+=(sch);}
        wv_maps.loadUrl(link);
    }
}
