package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsAllCheatNames() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TextView heading = activity.findViewById(R.id.tv_heading);
        assertEquals("Cheat Codes", heading.getText().toString());
        RecyclerView rv = activity.findViewById(R.id.rv_player);
        assertEquals(9, rv.getAdapter().getItemCount());
    }
}
