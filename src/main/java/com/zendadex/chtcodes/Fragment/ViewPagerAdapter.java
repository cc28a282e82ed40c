/*
 * Builds the cheat-code tabs. The tab count and the titles both come from the one static heading
 * list in Fragment_Cheatcode_mainfragment, so a title exists for every position. getItem returns a
 * new fragment for each call.
 */
package com.zendadex.chtcodes.Fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {

        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new Fragment_AllTogather();
            case 1:
                return new Fragment_Player();
            case 2:
                return new Fragment_Vehicles();
            case 3:
                return new Fragment_Weapons();
            // Every position from 4 upward gets Fragment_Others; with five headings, position 4 is
            // the others tab.
            default:
                return new Fragment_Others();
        }

    }



    @Override
    public int getCount() {
        return Fragment_Cheatcode_mainfragment.arl_heading.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Fragment_Cheatcode_mainfragment.arl_heading.get(position);
    }
}
