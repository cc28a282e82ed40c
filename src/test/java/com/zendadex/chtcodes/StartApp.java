package com.zendadex.chtcodes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start under Robolectric, its host here (not a test: surefire runs it only when named,
 * see README). Opens the launcher activity and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("== " + ((TextView) activity.findViewById(R.id.tv_heading)).getText());
        RecyclerView rows = activity.findViewById(R.id.rv_player);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.tv_title)).getText() + "\t:\t"
                    + ((TextView) row.findViewById(R.id.tv_data)).getText());
        }
    }
}
