package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {
    @Test
    public void startShowsAllCheatNames() {
        MainActivity activity = startMain();
        assertEquals("Cheat Codes", heading(activity));
        RecyclerView rows = activity.findViewById(R.id.rv_player);
        assertEquals(9, rows.getAdapter().getItemCount());
        assertEquals("Full health and armour",
                ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
