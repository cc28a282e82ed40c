/*
 * Shows the gameplay menu: three rows with width-scaled icons and a banner ad. onCreateView reads
 * the display metrics, then init finds the views, adds and loads the banner, and sizes the icons.
 * onclicks then makes each row start its own screen, two of them with a "title" extra.
 */
package com.zendadex.chtcodes.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zendadex.chtcodes.Category_Description;
import com.zendadex.chtcodes.Game_Secret;
import com.zendadex.chtcodes.Game_play_story;
import com.zendadex.chtcodes.R;

public class Fragment_Gameplay extends Fragment {
    View v;
    LinearLayout ll_game,ll_mission,ll_secrets;
    ImageView iv_game,iv_mission,iv_secret;
    DisplayMetrics metrics=new DisplayMetrics();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v=inflater.inflate(R.layout.fragment_gameplay,container,false);
        // Fills metrics before init() reads widthPixels to size the icons.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        init();
        onclicks();
        return v;
    }
    private void init() {
        ll_game=v.findViewById(R.id.ll_game);
        ll_mission=v.findViewById(R.id.ll_mission);
        ll_secrets=v.findViewById(R.id.ll_secrets);

        iv_game=v.findViewById(R.id.iv_game);
        iv_mission=v.findViewById(R.id.iv_mission);
        iv_secret=v.findViewById(R.id.iv_secret);

        // Audience Network banner 50 dp high, with its placement id taken from the banner_fb
        // string resource. It is built in code rather than declared in the layout.
        AdView adView =new AdView(getContext(),getString(R.string.banner_fb),AdSize.BANNER_HEIGHT_50);
        // Cast to LinearLayout, so banner_container must be a LinearLayout in this layout.
        LinearLayout adContainer =v.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Sends the ad request once per view creation, after the banner has been attached to its
        // container.
        adView.loadAd();

        // One tenth of the width, e.g. 720 px gives 72 px square icons; integer division drops any
        // remainder.
        int size =metrics.widthPixels/10;

        iv_game.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        iv_mission.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        iv_secret.setLayoutParams(new LinearLayout.LayoutParams(size,size));
    }

    private void onclicks() {
        ll_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the extra key "title" with the value "Game"; the mission row uses the same
                // key with "Mission" and a different screen.
                Intent intent =new Intent(getActivity(), Game_play_story.class);
                intent.putExtra("title","Game");
                startActivity(intent);
            }
        });
        ll_mission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent =new Intent(getActivity(), Category_Description.class);
                intent.putExtra("title","Mission");
                startActivity(intent);

            }
        });
        ll_secrets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Game_Secret with no extras, unlike the two rows above.
                Intent intent =new Intent(getActivity(), Game_Secret.class);
                startActivity(intent);

            }
        });
    }
}
