/*
 * Exercises the rate prompt by calling AppRater.app_launched on a started MainActivity and reading
 * the counters it keeps in the "app_rater" preferences. The launch helper compares how many
 * dialogs were shown before and after each call, so a call that shows nothing yields null.
 * dayPassed rewrites the stored launch time so the next call counts as a new day or as the same
 * day. Counters are also written straight into preferences, which reaches the limits without many
 * launches. The last test covers the exclusive dialog and the two static drawable helpers.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AppRaterTest extends AppTestBase {
    private static final String MARKET = "market://details?id=com.zendadex.chtcodes";

    /**
     * All counters and the stored launch time live in this one preferences file; mode 0 is
     * Context.MODE_PRIVATE.
     */
    private static SharedPreferences prefs(MainActivity activity) {
        return activity.getSharedPreferences("app_rater", 0);
    }

    /** One launch; returns the rate dialog it shows, or null. */
    private static Dialog launch(MainActivity activity) {
        // Comparing the count of shown dialogs tells a new prompt apart from a dialog left from an
        // earlier launch, which getLatestDialog would still return.
        int shown = ShadowDialog.getShownDialogs().size();
        AppRater.app_launched(activity, R.layout.dialog_rateus, R.id.bt_never, R.id.bt_later, R.id.bt_ratenow);
        Dialog latest = latestDialog();
        return ShadowDialog.getShownDialogs().size() > shown ? latest : null;
    }

    /** Makes the next launch count as a day after the last one, or as the same day. */
    private static void dayPassed(MainActivity activity, boolean passed) {
        // A stored time of 0 lies far in the past, so any day-length gap is passed; storing the
        // current time makes the gap zero.
        prefs(activity).edit().putLong("launch_date_time", passed ? 0 : System.currentTimeMillis()).commit();
    }

    @Test
    public void firstLaunchPromptsAndLaterOnesOnlyAfterADayUpToTheFifth() {
        MainActivity activity = startMain();
        Dialog first = launch(activity);
        assertTrue(first.isShowing());
        // The count already reads 2 after the first explicit launch. Each later call adds one: 3
        // after the same-day call and 4 after the next-day call, as asserted below.
        assertEquals(2, prefs(activity).getInt("total_launch_count", 0));
        click(first, R.id.bt_later);
        assertFalse(first.isShowing());

        dayPassed(activity, false);
        assertNull(launch(activity));
        dayPassed(activity, true);
        assertTrue(launch(activity).isShowing());
        assertEquals(4, prefs(activity).getInt("total_launch_count", 0));

        // A count of 6 is past the fifth launch, so the next call neither prompts nor increments,
        // which the unchanged 6 shows.
        prefs(activity).edit().putInt("total_launch_count", 6).commit();
        dayPassed(activity, true);
        assertNull(launch(activity));
        assertEquals(6, prefs(activity).getInt("total_launch_count", 0));
    }

    @Test
    public void neverTappedOnTwoLaunchesStopsThePrompt() {
        MainActivity activity = startMain();
        // never_count reads 2 after one tap, so the second tap on the next day reaches the point
        // where do_not_show_again is set.
        click(launch(activity), R.id.bt_never);
        assertEquals(2, prefs(activity).getInt("never_count", 0));
        assertFalse(prefs(activity).getBoolean("do_not_show_again", false));

        dayPassed(activity, true);
        click(launch(activity), R.id.bt_never);
        assertTrue(prefs(activity).getBoolean("do_not_show_again", false));
        dayPassed(activity, true);
        assertNull(launch(activity));
    }

    @Test
    public void rateOpensStoreUntilItsMaximumThenStopsThePrompt() {
        MainActivity activity = startMain();
        click(launch(activity), R.id.bt_ratenow);
        // The store intent's data is a market: URI carrying the app's package.
        assertEquals(MARKET, nextStarted(activity).getData().toString());
        assertEquals(2, prefs(activity).getInt("rate_count", 0));

        // With rate_count set to 3, the next tap starts no store intent and turns the prompt off
        // instead.
        prefs(activity).edit().putInt("rate_count", 3).commit();
        dayPassed(activity, true);
        click(launch(activity), R.id.bt_ratenow);
        assertNull(nextStarted(activity));
        assertTrue(prefs(activity).getBoolean("do_not_show_again", false));
    }

    @Test
    public void exclusiveDialogIgnoresCountersAndCannotBeCancelled() {
        MainActivity activity = startMain();
        // do_not_show_again is set first, so a dialog appearing proves the exclusive call ignores
        // it.
        prefs(activity).edit().putBoolean("do_not_show_again", true).commit();
        AppRater.context = null;
        AppRater.showRateDialogExclusive(activity, R.layout.dialog_rateus, R.id.bt_never, R.id.bt_later, R.id.bt_ratenow);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        // The dialog stays up after a back press, so it is not cancelable; only a button dismisses
        // it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.bt_ratenow);
        assertFalse(dialog.isShowing());
        assertEquals(MARKET, nextStarted(activity).getData().toString());

        // The pressed state and the default state are expected to give the same colour.
        ColorStateList ripple = AppRater.getPressedState(Color.RED);
        assertEquals(Color.RED, ripple.getColorForState(new int[]{android.R.attr.state_pressed}, 0));
        assertEquals(Color.RED, ripple.getDefaultColor());
        ColorDrawable mask = new ColorDrawable(Color.WHITE);
        // The mask passed in comes back, by identity, as layer 0 of the returned drawable.
        assertSame(mask, AppRater.getBackgroundDrawable(Color.RED, mask).getDrawable(0));
    }
}
