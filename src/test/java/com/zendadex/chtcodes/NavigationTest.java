/*
 * Drives MainActivity under Robolectric through its drawer entries, home grid, back button and
 * resume path, then checks which section layout is visible, the heading text, entry tints, the
 * dialogs shown and the intents started. Each test gets a fresh activity from startMain, inherited
 * from AppTestBase. drawerEntry and settle run the main looper so that posted work and the
 * drawer's slide finish before anything is asserted. The rating test also changes package-manager
 * state to force the web-page fallback.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

public class NavigationTest extends AppTestBase {
    private static final String STORE_PAGE = "details?id=com.zendadex.chtcodes";

    /**
     * The click goes to the parent of the view with the given id, so the listener being exercised
     * sits on the enclosing entry row.
     */
    private static void drawerEntry(MainActivity activity, int icon) {
        ((View) activity.findViewById(icon).getParent()).performClick();
        // Runs whatever the click posted, such as a section switch or a dialog, before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The drawer's slide ends on a draw, which nothing triggers here. */
    private static void settle(DrawerLayout drawer) {
        // Moves the clock one second so the drawer's slide frames run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        drawer.computeScroll();
        // Drains callbacks posted while the slide finished, such as the drawer's open or closed
        // state change.
        ShadowLooper.idleMainLooper();
    }

    private static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void menuOpensDrawerAndHomeTintsOnlyItsEntry() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.dl_drawerlayout);
        // Called as a layout click handler, with no view passed.
        activity.OpenDrawer(null);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Gameplay is opened first, so choosing home afterwards must move the visible section and
        // the accent tint back from another entry.
        drawerEntry(activity, R.id.tv_gameplay);
        drawerEntry(activity, R.id.tv_home);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_home));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.ll_gameplay));
        assertEquals("Cheat Codes", heading(activity));
        int accent = activity.getResources().getColor(R.color.colorAccent);
        int white = activity.getResources().getColor(R.color.white);
        assertEquals(accent, ((TextView) activity.findViewById(R.id.tv_home)).getCurrentTextColor());
        assertEquals(white, ((TextView) activity.findViewById(R.id.tv_gameplay)).getCurrentTextColor());
        // Choosing an entry also closes the drawer; the close slide needs its own settle before
        // isDrawerOpen reports false.
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void checklistEntryCoversScreenThenOpensChecklist() {
        MainActivity activity = startMain();
        drawerEntry(activity, R.id.tv_category);
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover.isShowing());
        // While the cover dialog shows, nothing has been started yet.
        assertNull(nextStarted(activity));

        // Within 500 ms the cover is dismissed and only then is the checklist started.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(cover.isShowing());
        Intent checklist = nextStarted(activity);
        assertEquals(Checklist_Selection.class.getName(), checklist.getComponent().getClassName());
        assertTrue(checklist.getBooleanExtra("frommain", false));
    }

    @Test
    public void shareEntryOffersTheAppLink() {
        MainActivity activity = startMain();
        drawerEntry(activity, R.id.tv_share);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + STORE_PAGE));
    }

    @Test
    public void rateUsOpensStoreOrWebPageAndCancelCloses() {
        MainActivity activity = startMain();
        drawerEntry(activity, R.id.tv_rateus);
        Dialog rate = latestDialog();
        // Cancel only closes the dialog and starts nothing.
        click(rate, R.id.bt_cancel);
        assertFalse(rate.isShowing());
        assertNull(nextStarted(activity));

        drawerEntry(activity, R.id.tv_rateus);
        click(latestDialog(), R.id.bt_ratenow);
        // With no browser registered, "Rate now" starts the market URI.
        assertEquals("market://" + STORE_PAGE, nextStarted(activity).getData().toString());

        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + STORE_PAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser now resolves the https store page. With checkActivities on, starting an intent
        // that nothing resolves fails, so the market URI can no longer open and the expected start
        // is the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(activity.getApplication()).checkActivities(true);
        drawerEntry(activity, R.id.tv_rateus);
        click(latestDialog(), R.id.bt_ratenow);
        assertEquals(web.getData(), nextStarted(activity).getData());
    }

    @Test
    public void privacyPolicyShowsBundledPage() throws Exception {
        MainActivity activity = startMain();
        drawerEntry(activity, R.id.tv_privacy);
        Intent open = nextStarted(activity);
        assertEquals(Privacy_policy.class.getName(), open.getComponent().getClassName());
        Privacy_policy policy = Robolectric.buildActivity(Privacy_policy.class, open).setup().get();
        WebView page = policy.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        // Opening the asset throws if privacypolicy.html is not bundled, so this asserts that the
        // file exists.
        policy.getAssets().open("privacypolicy.html").close();
        // The banner slot holds one child, the banner view, even though no banner content ever
        // loads.
        assertEquals(1, ((ViewGroup) policy.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void backFromSectionGoesHomeAndOffersRating() {
        MainActivity activity = startMain();
        drawerEntry(activity, R.id.tv_map);
        activity.onBackPressed();
        Dialog rate = latestDialog();
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_home));
        assertEquals(View.INVISIBLE, visibility(activity, R.id.ll_map));
        assertEquals("Cheat Codes", heading(activity));
        assertTrue(rate.isShowing());
        assertNotNull(rate.findViewById(R.id.bt_never));
        // The rating dialog from back carries a "never" button, and the app_rater launch counter
        // reads 2 at this point.
        assertEquals(2, activity.getSharedPreferences("app_rater", 0).getInt("total_launch_count", 0));
    }

    @Test
    public void backOnHomeAsksBeforeLeavingAndRequestsNativeAd() throws Exception {
        MainActivity activity = startMain();
        activity.onBackPressed();
        Dialog exit = latestDialog();
        // nativeAd is private, so reflection is needed to check that a native ad was requested
        // when the exit dialog opened.
        Field nativeAd = MainActivity.class.getDeclaredField("nativeAd");
        nativeAd.setAccessible(true);
        assertNotNull(nativeAd.get(activity));
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.native_ad_container)).getChildCount());

        // "No" dismisses the dialog and keeps the activity running; "yes" on a second dialog
        // finishes it.
        click(exit, R.id.tv_no);
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(latestDialog(), R.id.tv_yes);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeRestoresTheLastSection() {
        // The section chosen on one instance must still be shown by a new instance.
        startMain().map(null);
        MainActivity onMap = startMain();
        assertEquals(View.VISIBLE, visibility(onMap, R.id.ll_map));
        assertEquals("Map", heading(onMap));

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().Game_play(null);
        // A pause and resume on the same instance must bring back the section chosen before the
        // pause.
        controller.pause().resume();
        assertEquals(View.VISIBLE, visibility(controller.get(), R.id.ll_gameplay));
        assertEquals("Game Play", heading(controller.get()));
    }

    @Test
    public void homeGridSwitchesSectionsAndOpensChecklist() {
        MainActivity activity = startMain();
        View grid = activity.findViewById(R.id.ll_category);
        // Each home tile switches the visible section; the checklist tile starts
        // Checklist_Selection instead.
        click(grid, R.id.ll_map_cat);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_map));
        click(grid, R.id.ll_gp);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_gameplay));
        click(grid, R.id.ll_cc);
        assertEquals(View.VISIBLE, visibility(activity, R.id.ll_home));
        click(grid, R.id.ll_cl);
        assertEquals(Checklist_Selection.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
