/*
 * Hosts the cheat-code sections in a Customviewpager that a bottom navigation bar drives.
 * onCreateView inflates the layout and calls SetupViewPager. That method refills the shared
 * heading list and attaches a ViewPagerAdapter. It also maps each bar item to a page index, so the
 * pages change through the bar.
 */
package com.zendadex.chtcodes.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zendadex.chtcodes.Adapter.Customviewpager;
import com.zendadex.chtcodes.R;

import java.util.ArrayList;

public class Fragment_Cheatcode_mainfragment extends Fragment {
    View v;
     Customviewpager vp_viewpager;
    BottomNavigationView bn;
    /**
     * Static and shared; it is cleared and refilled on each view creation, so it always holds five
     * entries in page order: All, Player, Vehicles, Weapons, General.
     */
    public static ArrayList<String> arl_heading = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
v= inflater.inflate(R.layout.fragment_cheatcode_mainfragment,container,false);
        SetupViewPager();
        return v;
    }
 private void SetupViewPager()
 {
     arl_heading.clear();
     arl_heading.add("All");
     arl_heading.add("Player");
     arl_heading.add("Vehicles");
     arl_heading.add("Weapons");
     arl_heading.add("General");
     vp_viewpager=v.findViewById(R.id.vp_viewpagr2);
     bn=v.findViewById(R.id.bn);
     // Built on the activity's support FragmentManager, not on this fragment's child manager.
     ViewPagerAdapter viewPagerAdapter =new ViewPagerAdapter(getActivity().getSupportFragmentManager());
     vp_viewpager.setAdapter(viewPagerAdapter);
     vp_viewpager.disableScroll(true);
// A tap marks the matching menu item as checked and moves the pager; returning true lets the bar
// show the item as selected.
bn.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        for(int i =0;i<bn.getMenu().size();i++)
        {
            MenuItem menuItem=bn.getMenu().getItem(i);
            if(menuItem.getItemId()==item.getItemId())
            {
                menuItem.setChecked(true);
            }
        }
        // Item ids map to pages 0 to 4 in the same order as the headings, e.g. bn_vehicle goes to
        // page 2, "Vehicles"; an unknown id leaves the page unchanged.
        switch (item.getItemId())
        {
            case R.id.bn_all :
                vp_viewpager.setCurrentItem(0);
            break;
            case R.id.bn_person:
                vp_viewpager.setCurrentItem(1);
                break;
            case R.id.bn_vehicle:
                vp_viewpager.setCurrentItem(2);
                break;
            case R.id.bn_weapon:
                vp_viewpager.setCurrentItem(3);
                break;
            case R.id.bn_other:
                vp_viewpager.setCurrentItem(4);
                break;
                default:
                break;
        }
        return true;
    }
});
 }

}
