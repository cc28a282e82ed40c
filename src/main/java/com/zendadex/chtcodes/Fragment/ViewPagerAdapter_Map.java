/*
 * Builds the map pager: position 1 is the line overlay and every other position is the aerial
 * view. The page count is the size of MainActivity's static map name list.
 */
package com.zendadex.chtcodes.Fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zendadex.chtcodes.MainActivity;

public class ViewPagerAdapter_Map extends FragmentStatePagerAdapter {

    public ViewPagerAdapter_Map(FragmentManager fm) {

        super(fm);

    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return new Fragment_Aerial();
            case 1:
                return new Fragment_line();
            // Any position outside 0 and 1 falls back to the aerial map.
            default:
                return new Fragment_Aerial();
        }
    }

    @Override
    public int getCount() {
        return MainActivity.arl_mapname.size();
    }
}
