/*
 * Tests the map section of MainActivity: a ViewPager of two WebView pages whose addresses join a
 * base, the applied map's key and a page suffix, a filter dialog whose choice survives restarts,
 * and an alert shown without a network. shownUrl reads the last address loaded by the current
 * page's WebView, so tests check addresses rather than rendered maps. Connectivity is faked
 * through the ConnectivityManager shadow.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zendadex.chtcodes.Fragment.Fragment_Map;
import com.zendadex.chtcodes.Fragment.Fragment_Roads;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

public class MapTest extends AppTestBase {
    /**
     * Every expected map address starts with this base; the page file is the map key plus _ar or
     * _line, such as all_ar.html.
     */
    private static final String BASE = "https://maps.example/san_andreas_map_api/";

    private static MainActivity startOnMap() {
        MainActivity activity = startMain();
        ((View) activity.findViewById(R.id.tv_map).getParent()).performClick();
        // The map section opens by tapping the parent of its label, as other sections do.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static WebView web(Fragment page) {
        return page.getView().findViewById(R.id.wv_maps);
    }

    private static String shownUrl(ViewPager pager) {
        return shadowOf(web(currentPage(pager))).getLastLoadedUrl();
    }

    @Test
    public void mapSectionShowsAtlasAndSatelitePages() {
        MainActivity activity = startOnMap();
        ViewPager pager = activity.findViewById(R.id.vp_map);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_map).getVisibility());
        assertEquals("Map", heading(activity));
        // In this section the map filter button shows and the platform filter is made invisible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_mapfilter).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.iv_filter).getVisibility());
        assertEquals(BASE + "all_ar.html", shownUrl(pager));

        // The line tab moves the pager to page 1, records 1 in CURRENT_MAP and swaps the two tab
        // colours.
        click(activity.getWindow().getDecorView(), R.id.tv_line);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, MainActivity.CURRENT_MAP);
        assertEquals(activity.getResources().getColor(R.color.tab_selection),
                ((TextView) activity.findViewById(R.id.tv_line)).getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.non_selected),
                ((TextView) activity.findViewById(R.id.tv_ar)).getCurrentTextColor());
        assertEquals(BASE + "all_line.html", shownUrl(pager));
    }

    @Test
    public void pageShowsOnlyOnceProgressPassesNinety() {
        MainActivity activity = startOnMap();
        Fragment page = currentPage(activity.findViewById(R.id.vp_map));
        WebView web = web(page);
        View spinner = page.getView().findViewById(R.id.pb);
        // At 90 the spinner still shows; the page appears only from 91 up, so the threshold is
        // strictly above 90.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 90);
        assertEquals(View.INVISIBLE, web.getVisibility());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 91);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.INVISIBLE, spinner.getVisibility());
    }

    @Test
    public void offlineMapAsksToRefreshAndRefreshChecksAgain() {
        MainActivity activity = startMain();
        ConnectivityManager connectivity =
                (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be put back before the dialog's button is
        // tapped.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // map is called with a null view; with no network the section stays hidden and an alert
        // explains why.
        activity.map(null);
        ShadowLooper.idleMainLooper();
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet connection", shadowOf(offline).getMessage().toString());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ll_map).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The positive button checks the network again and, now online, opens the section.
        offline.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_map).getVisibility());
    }

    @Test
    public void mapChoiceReloadsPagesAndIsKeptAfterRestart() {
        MainActivity activity = startOnMap();
        activity.findViewById(R.id.iv_mapfilter).performClick();
        Dialog dialog = latestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_all)).isChecked());
        // Tapping ll_an applies AP, closes the dialog and reloads the current page with the
        // airport address.
        click(dialog, R.id.ll_an);
        assertFalse(dialog.isShowing());
        assertEquals(BASE + "airport_ar.html", shownUrl(activity.findViewById(R.id.vp_map)));

        // Resetting the static to ALL before restarting shows that AP is read back from
        // preferences.
        MainActivity.APPLIED_MAP = MainActivity.ALL;
        MainActivity restarted = startOnMap();
        assertEquals(MainActivity.AP, MainActivity.APPLIED_MAP);
        assertEquals(BASE + "airport_ar.html", shownUrl(restarted.findViewById(R.id.vp_map)));
    }

    @Test
    public void choosingTheAppliedMapOnlyClosesTheDialog() {
        MainActivity activity = startOnMap();
        ViewPager pager = activity.findViewById(R.id.vp_map);
        Object adapter = pager.getAdapter();
        activity.findViewById(R.id.iv_mapfilter).performClick();
        Dialog dialog = latestDialog();
        click(dialog, R.id.ll_all);
        assertFalse(dialog.isShowing());
        // The same adapter instance shows the pages were not rebuilt for an unchanged choice.
        assertSame(adapter, pager.getAdapter());
    }

    @Test
    public void unknownStoredMapLoadsBareAddressAndMarksNoChoice() {
        MainActivity first = startMain();
        // An unknown stored value gives the bare base as the address and leaves every radio button
        // unchecked.
        first.getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE)
                .edit().putString("MAP", "OLD").commit();
        MainActivity activity = startOnMap();
        assertEquals(BASE, shownUrl(activity.findViewById(R.id.vp_map)));
        activity.findViewById(R.id.iv_mapfilter).performClick();
        Dialog dialog = latestDialog();
        for (int id : new int[]{R.id.rb_all, R.id.rb_an, R.id.rb_anw, R.id.rb_bs, R.id.rb_cc, R.id.rb_cw}) {
            assertFalse(((RadioButton) dialog.findViewById(id)).isChecked());
        }
    }

    @Test
    public void unopenedMapFragmentsLoadTheirPagesWhenHosted() {
        MainActivity activity = startMain();
        Fragment_Map map = new Fragment_Map();
        Fragment_Roads roads = new Fragment_Roads();
        // Hosting both fragments in other containers shows they load their first pages on their
        // own, without the map section being opened.
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.ll_category, map).add(R.id.ll_gameplay, roads).commitNow();
        ShadowLooper.idleMainLooper();
        ViewPager pager = map.getView().findViewById(R.id.vp_map);
        assertEquals(BASE + "all_ar.html", shownUrl(pager));
        click(map.getView(), R.id.tv_line);
        assertEquals(BASE + "all_line.html", shownUrl(pager));
        // The roads fragment loads its road page from a different base than the map pages.
        assertEquals("https://maps.example/gta_v_map_data/all_road.html", shadowOf(web(roads)).getLastLoadedUrl());
    }
}
