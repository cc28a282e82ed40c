/*
 * Shared Robolectric base for the app's screen tests. It resets MainActivity's static selections
 * before each test and closes the static database helper after it. Its helpers start MainActivity,
 * find the fragment behind a pager page, read the heading, rows and started intents, and click
 * views. The click helpers and latestDialog idle the main looper, so posted work runs before the
 * next assertion.
 */
package com.zendadex.chtcodes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as the launcher does; MainActivity's static state is reset before each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void resetStaticState() {
        // These statics outlive any activity; without this reset a selection made in one test
        // would carry into the next.
        MainActivity.Current_Drawer = 0;
        MainActivity.CURRENT_MAP = 0;
        MainActivity.CURRENT_CHEATCODE_ITEM = 0;
        MainActivity.APPLIED_CURRENT_FILTER = MainActivity.FILTER_PC;
        MainActivity.APPLIED_MAP = MainActivity.ALL;
    }

    @After
    public void closeDatabase() {
        // helper is static and stays null if a test never started MainActivity, hence the check.
        if (MainActivity.helper != null) {
            MainActivity.helper.close();
        }
    }

    static MainActivity startMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the messages posted during setup, such as fragment commits, before tests read the
        // views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The fragment that the pager shows at its current page. */
    static Fragment currentPage(ViewPager pager) {
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) pager.getAdapter();
        // For a page the pager has already populated, instantiateItem hands back the fragment it
        // holds instead of creating one.
        return (Fragment) adapter.instantiateItem(pager, pager.getCurrentItem());
    }

    static String heading(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_heading)).getText().toString();
    }

    static View row(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws for such a position.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static Dialog latestDialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
