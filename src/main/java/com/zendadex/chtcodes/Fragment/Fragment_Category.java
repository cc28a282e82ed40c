/*
 * Shows the category menu: four tappable rows with square icons sized from the screen width.
 * onCreateView inflates the layout and fills metrics, then init sizes the icons and onclicks wires
 * the rows. Three rows ask the host activity to switch content through Change_Fragment, and the
 * checklist row starts its own activity.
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

import com.zendadex.chtcodes.Change_Fragment;
import com.zendadex.chtcodes.Checklist_Selection;
import com.zendadex.chtcodes.R;

public class Fragment_Category extends Fragment {
    View v;
    LinearLayout ll_cheatcode,ll_map,ll_gameplay,ll_checklist;
    ImageView iv_cc,iv_cl,iv_gp,iv_map;
    /**
     * Filled in onCreateView from the default display before init reads widthPixels; until then
     * its fields are zero.
     */
    DisplayMetrics metrics=new DisplayMetrics();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   v= inflater.inflate(R.layout.fragment_category,container,false);
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
   init();
   onclicks();
        return v;
    }
    private void init() {
ll_cheatcode=v.findViewById(R.id.ll_cc);
ll_map=v.findViewById(R.id.ll_map_cat);
ll_gameplay=v.findViewById(R.id.ll_gp);
ll_checklist=v.findViewById(R.id.ll_cl);

iv_cc=v.findViewById(R.id.iv_cc);
iv_cl=v.findViewById(R.id.iv_cl);
iv_gp=v.findViewById(R.id.iv_gp);
iv_map=v.findViewById(R.id.iv_map);
// One tenth of the screen width, e.g. 1080 px gives 108 px icons; integer division drops the
// remainder, so 1085 px also gives 108.
int size =metrics.widthPixels/10;
        // New LinearLayout params replace the size and margins from the layout file, so each
        // icon's parent is expected to be a LinearLayout.
        iv_cc.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        iv_cl.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        iv_gp.setLayoutParams(new LinearLayout.LayoutParams(size,size));
        iv_map.setLayoutParams(new LinearLayout.LayoutParams(size,size));


    }
    private void onclicks() {
    // The host activity must implement Change_Fragment, or the cast throws ClassCastException when
    // the row is tapped.
    ll_cheatcode.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           ((Change_Fragment)getActivity()).Select_Cheatcode();

        }
    });
    ll_map.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Change_Fragment)getActivity()).Select_Map();

        }
    });
    ll_gameplay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((Change_Fragment)getActivity()).Select_Game_play();

        }
    });
        // Unlike the other rows, this one opens Checklist_Selection as a separate activity instead
        // of asking the host to swap content.
        ll_checklist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), Checklist_Selection.class);
                startActivity(intent);


            }
        });

    }
}
