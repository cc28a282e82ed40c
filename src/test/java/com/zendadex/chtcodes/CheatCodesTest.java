/*
 * Checks the cheat-code screen of MainActivity. The bottom navigation bar selects a page of the
 * ViewPager, each page's RecyclerView lists its group, and row buttons copy or share a name with
 * its code. shownRows reads the list of whichever page the pager shows, so assertions follow tab
 * changes. Further tests cover the platform filter dialog, whose choice survives a restart, the
 * borders of first and last rows, and rows whose code is missing for the chosen platform.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class CheatCodesTest extends AppTestBase {
    private static RecyclerView shownRows(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_viewpagr2);
        return currentPage(pager).getView().findViewById(R.id.rv_player);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String clipboardText(MainActivity activity) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Gives null when nothing was copied, which the unsupported-code test relies on.
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }

    @Test
    public void eachTabShowsItsGroup() {
        MainActivity activity = startMain();
        BottomNavigationView bar = activity.findViewById(R.id.bn);
        ViewPager pager = activity.findViewById(R.id.vp_viewpagr2);
        // Each entry holds the menu item, the page index it must select, the expected row count
        // and the first title. The All tab on page 0 lists 9 rows, the sum 3+2+2+2 of the four
        // groups, and starts with the person group's first title.
        Object[][] tabs = {
                {R.id.bn_person, 1, 3, "Full health and armour"},
                {R.id.bn_vehicle, 2, 2, "Spawn a sports car"},
                {R.id.bn_weapon, 3, 2, "Weapon set one"},
                {R.id.bn_other, 4, 2, "Clear weather"},
                {R.id.bn_all, 0, 9, "Full health and armour"},
        };
        for (Object[] tab : tabs) {
            bar.setSelectedItemId((int) tab[0]);
            ShadowLooper.idleMainLooper();
            assertEquals(tab[1], pager.getCurrentItem());
            RecyclerView rows = shownRows(activity);
            assertEquals(tab[2], rows.getAdapter().getItemCount());
            assertEquals(tab[3], text(row(rows, 0), R.id.tv_title));
        }
    }

    @Test
    public void swipeLeavesThePageUnchanged() {
        MainActivity activity = startMain();
        ViewPager pager = activity.findViewById(R.id.vp_viewpagr2);
        long start = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        // The drag starts 10 pixels from the right edge and moves left by a twelfth of the width
        // ten times before lifting at x=10, about a full-width drag.
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE,
                    pager.getWidth() - 10 - step * pager.getWidth() / 12, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 120, MotionEvent.ACTION_UP, 10, y, 0));
        ShadowLooper.idleMainLooper();
        // The page is still 0 after the drag, so this pager does not turn pages on swipes.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void firstRowHasTopBorderAndLastRowBottomBorderWithoutDivider() {
        MainActivity activity = startMain();
        ((BottomNavigationView) activity.findViewById(R.id.bn)).setSelectedItemId(R.id.bn_weapon);
        ShadowLooper.idleMainLooper();
        RecyclerView rows = shownRows(activity);
        View first = row(rows, 0);
        View last = row(rows, 1);
        // The weapon group has two rows, so row 0 is the first and row 1 the last; the first gets
        // the top border and keeps its divider, the last gets the bottom border and hides it.
        assertEquals(R.drawable.ic_singleplayer_border,
                shadowOf(first.findViewById(R.id.ll).getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_devider).getVisibility());
        assertEquals(R.drawable.ic_singleplayer_border_bottom,
                shadowOf(last.findViewById(R.id.ll).getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, last.findViewById(R.id.ll_devider).getVisibility());
    }

    @Test
    public void recycledEdgeRowShownInTheMiddleHasNoBorderAndKeepsItsDivider() {
        RecyclerView rows = shownRows(startMain());
        RecyclerView.Adapter adapter = rows.getAdapter();
        // One holder is bound twice, first to an edge position and then to middle position 4, to
        // check that binding clears the border and restores the divider an edge row set.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        // On page 0 the edges are position 0 and position 8 of the nine rows.
        for (int edge : new int[]{0, adapter.getItemCount() - 1}) {
            adapter.bindViewHolder(holder, edge);
            adapter.bindViewHolder(holder, 4);
            assertNull(holder.itemView.findViewById(R.id.ll).getBackground());
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_devider).getVisibility());
        }
    }

    @Test
    public void platformChoiceShowsItsCodesAndIsKeptAfterRestart() {
        MainActivity activity = startMain();
        // The default filter is PC, so the first row shows its PC code.
        assertEquals("PATCHMEUPNOW", text(row(shownRows(activity), 0), R.id.tv_data));

        activity.findViewById(R.id.iv_filter).performClick();
        Dialog dialog = latestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rv_pc)).isChecked());
        click(dialog, R.id.ll_xbox);
        assertFalse(dialog.isShowing());
        assertEquals("RT, LT, B, UP, DOWN, X, RB, RB", text(row(shownRows(activity), 0), R.id.tv_data));

        // Putting the static back to PC before restarting shows that the restart reads the Xbox
        // choice from stored preferences, not from the static.
        MainActivity.APPLIED_CURRENT_FILTER = MainActivity.FILTER_PC;
        MainActivity restarted = startMain();
        assertEquals(MainActivity.FILTER_XBOX, MainActivity.APPLIED_CURRENT_FILTER);
        assertEquals("RT, LT, B, UP, DOWN, X, RB, RB", text(row(shownRows(restarted), 0), R.id.tv_data));
        restarted.findViewById(R.id.iv_filter).performClick();
        assertTrue(((RadioButton) latestDialog().findViewById(R.id.rv_xbox)).isChecked());
    }

    @Test
    public void copyPutsNameAndCodeOnClipboard() {
        MainActivity activity = startMain();
        click(row(shownRows(activity), 0), R.id.iv_copy);
        // Name and code are joined with a tab, a colon and a tab.
        assertEquals("Full health and armour\t:\tPATCHMEUPNOW", clipboardText(activity));
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareStartsChooserWithNameAndCode() {
        MainActivity activity = startMain();
        click(row(shownRows(activity), 1), R.id.iv_share);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The intent being shared is carried in the chooser's EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Endless stamina\t:\tRUNFOREVERMORE", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void unsupportedCodeIsNeitherCopiedNorShared() {
        MainActivity activity = startMain();
        // Row 2 has no PC code, so its data text is a notice rather than a code.
        View unsupported = row(shownRows(activity), 2);
        assertEquals("This cheat code is not supported in PC", text(unsupported, R.id.tv_data));
        click(unsupported, R.id.iv_copy);
        assertEquals("No Cheatcode available for Copy", ShadowToast.getTextOfLatestToast());
        assertNull(clipboardText(activity));
        // Clearing toasts ensures the next message comes from the share tap, not from the copy
        // tap.
        ShadowToast.reset();
        click(unsupported, R.id.iv_share);
        assertEquals("No Cheatcode available for Copy", ShadowToast.getTextOfLatestToast());
        // Share shows the same message as copy and starts no chooser.
        assertNull(nextStarted(activity));
    }
}
