/*
 * Holds two map views, Atlas and Satelite, in a Customviewpager switched by two text tabs.
 * onCreateView refills the name list, init finds the pager and tabs, and SetUpViewPager attaches a
 * child-fragment adapter at page 0. onClikcs makes each tab switch the page, store the choice in
 * MainActivity.CURRENT_MAP and swap the two tab colors.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zendadex.chtcodes.Adapter.Customviewpager;
import com.zendadex.chtcodes.AppRater;
import com.zendadex.chtcodes.MainActivity;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

public class Fragment_Map extends Fragment {
    View v;
    Customviewpager vp_map;
    /**
     * Static list, cleared and refilled on each view creation so it holds exactly the two names,
     * in page order.
     */
    public static ArrayList<String> arl_mapname =new ArrayList<>();
    TextView tv_ar,tv_line;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this fragment instance across configuration changes such as rotation; the view is
        // still inflated again each time.
        setRetainInstance(true);
         v=inflater.inflate(R.layout.fragment_map,container,false);
        arl_mapname.clear();
        arl_mapname.add("Atlas");
        arl_mapname.add("Satelite");
        init();
        SetUpViewPager();
        onClikcs();
        return v;
    }
    private void init() {
        vp_map=v.findViewById(R.id.vp_map);
        vp_map.disableScroll(true);
        tv_ar=v.findViewById(R.id.tv_ar);
        tv_line=v.findViewById(R.id.tv_line);


    }
    private void onClikcs() {
        tv_ar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vp_map.setCurrentItem(0);
                // 0 stands for Atlas and 1 for Satelite, the same as the page index passed to
                // setCurrentItem.
                MainActivity.CURRENT_MAP=0;
                // One tab takes the selection color and the other the unselected color, so exactly
                // one looks active after a tap.
                tv_ar.setTextColor(getActivity().getResources().getColor(R.color.tab_selection));
                tv_line.setTextColor(getActivity().getResources().getColor(R.color.non_selected));

            }
        });
        tv_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                vp_map.setCurrentItem(1);
                MainActivity.CURRENT_MAP=1;
                tv_line.setTextColor(getActivity().getResources().getColor(R.color.tab_selection));
                tv_ar.setTextColor(getActivity().getResources().getColor(R.color.non_selected));


            }
        });

    }
    private void SetUpViewPager() {
        // Child fragment manager, because the pages are fragments nested inside this one.
        ViewPagerAdapter_Map viewPagerAdapter_map=new ViewPagerAdapter_Map(getChildFragmentManager());
        vp_map.setAdapter(viewPagerAdapter_map);
        // Starts on page 0; CURRENT_MAP and the tab colors change only when a tab is tapped.
        vp_map.setCurrentItem(0);
    }

    private void Show_Dialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppRater.app_launched(getActivity(),R.layout.dialog_rateus, R.id.bt_never, R.id.bt_later, R.id.bt_ratenow);
        }
    }

}
