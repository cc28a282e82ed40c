/*
 * Checks MainActivity's first screen and that recreating the activity leaves exactly one fragment
 * in each section container.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startShowsAllCheatNames() {
        MainActivity activity = startMain();
        assertEquals("Cheat Codes", heading(activity));
        RecyclerView rows = activity.findViewById(R.id.rv_player);
        assertEquals(9, rows.getAdapter().getItemCount());
        // getChildAt(0) is the first laid-out row, which at start is position 0.
        assertEquals("Full health and armour",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void recreatedActivityKeepsOneFragmentPerSection() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A child count above one after recreate would mean a section's fragment was added again
        // beside the restored one.
        controller.recreate();
        MainActivity activity = controller.get();
        for (int section : new int[]{R.id.ll_home, R.id.ll_category, R.id.ll_gameplay}) {
            assertEquals(1, ((ViewGroup) activity.findViewById(section)).getChildCount());
        }
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rv_player)).getAdapter().getItemCount());
    }
}
