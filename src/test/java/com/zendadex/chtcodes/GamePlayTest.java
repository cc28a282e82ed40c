/*
 * Covers the Game Play section of MainActivity and the screens it opens: the story text, the
 * expandable secrets list, the mission checklist and the category screen that lists ticked items.
 * The open helper builds any of these activities from an intent and idles the looper. The
 * checklist and category tests start MainActivity first and check ticks through its static helper
 * database. A category choice is stored under two preference keys, one per screen, so switching it
 * on one screen changes what the other lists.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.zendadex.chtcodes.Database.Dbhelper;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class GamePlayTest extends AppTestBase {
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass points the given intent at the screen, so callers only supply extras.
        T activity = Robolectric.buildActivity(screen, intent.setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), screen)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Checklist_Selection openChecklist(boolean frommain) {
        // frommain decides where Back leads: true finishes the checklist, false starts the
        // category screen again.
        return open(Checklist_Selection.class, new Intent().putExtra("frommain", frommain));
    }

    private static Category_Description openMissions() {
        return open(Category_Description.class, new Intent().putExtra("title", "Mission"));
    }

    private static View row(Activity activity, int list, int position) {
        return AppTestBase.row((RecyclerView) activity.findViewById(list), position);
    }

    private static int rowCount(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    private static boolean hasBanner(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        // A banner counts as shown only when the container holds exactly one child and that child
        // is an AdView.
        return container.getChildCount() == 1 && container.getChildAt(0) instanceof AdView;
    }

    @Test
    public void gamePlaySectionOpensStoryMissionsAndSecrets() {
        MainActivity activity = startMain();
        ((View) activity.findViewById(R.id.tv_gameplay).getParent()).performClick();
        // Tapping the parent of the Game Play label shows the section, sets its heading and loads
        // a banner.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_gameplay).getVisibility());
        assertEquals("Game Play", heading(activity));
        assertTrue(hasBanner(activity));

        // Each tap starts one activity, read off in order with nextStarted; the story and missions
        // intents carry a title extra.
        click(activity.getWindow().getDecorView(), R.id.ll_game);
        Intent story = nextStarted(activity);
        assertEquals(Game_play_story.class.getName(), story.getComponent().getClassName());
        assertEquals("Game", story.getStringExtra("title"));
        click(activity.getWindow().getDecorView(), R.id.ll_mission);
        Intent missions = nextStarted(activity);
        assertEquals(Category_Description.class.getName(), missions.getComponent().getClassName());
        assertEquals("Mission", missions.getStringExtra("title"));
        click(activity.getWindow().getDecorView(), R.id.ll_secrets);
        assertEquals(Game_Secret.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void storyScreenShowsTheStoryAndGoesBack() {
        Game_play_story story = open(Game_play_story.class, new Intent());
        assertTrue(hasBanner(story));
        // The story text sits in the first child of the second child of the screen's root layout.
        LinearLayout root = (LinearLayout) ((ViewGroup) story.findViewById(android.R.id.content)).getChildAt(0);
        TextView text = (TextView) ((ViewGroup) root.getChildAt(1)).getChildAt(0);
        assertEquals(story.getString(R.string.story), text.getText().toString());
        // Back is called with a null view and finishes the screen.
        story.Back(null);
        assertTrue(story.isFinishing());
    }

    @Test
    public void secretExpandsOnTapAndCollapsesOnSecondTap() {
        startMain();
        Game_Secret secrets = open(Game_Secret.class, new Intent());
        assertTrue(hasBanner(secrets));
        // The secrets list has three entries; row 0 starts collapsed with the expand icon at 0
        // degrees.
        assertEquals(3, rowCount(secrets, R.id.rv_secret));
        View row = row(secrets, R.id.rv_secret, 0);
        ExpandableLayout description = row.findViewById(R.id.el_exp);
        assertEquals("Rooftop garden", title(row));
        assertEquals(View.GONE, description.getVisibility());

        row.performClick();
        assertTrue(description.isExpanded());
        assertEquals(View.VISIBLE, description.getVisibility());
        // The expand icon turns to 180 degrees when open and back to 0 on collapse.
        assertEquals(180f, row.findViewById(R.id.iv_exp).getRotation(), 0f);
        assertTrue(((TextView) row.findViewById(R.id.tv_description)).getText().toString().startsWith("A ladder"));

        row.performClick();
        assertFalse(description.isExpanded());
        assertEquals(View.GONE, description.getVisibility());
        assertEquals(0f, row.findViewById(R.id.iv_exp).getRotation(), 0f);
    }

    @Test
    public void tickedMissionIsStoredAndListedUntilUnticked() {
        startMain();
        Checklist_Selection checklist = openChecklist(true);
        assertTrue(hasBanner(checklist));
        assertEquals(3, rowCount(checklist, R.id.rv_selection));
        // Tapping row 0 ticks its box and stores "Back on the Block" in the mission table; the
        // second tap further down removes it.
        View row = row(checklist, R.id.rv_selection, 0);
        row.performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.cb_selection)).isChecked());
        assertTrue(MainActivity.helper.Check_if_Checked(Dbhelper.TB_MISSION, "Back on the Block"));

        Category_Description missions = openMissions();
        assertEquals("Mission", heading(missions));
        // With one stored mission, the empty-list notice is hidden and the list holds that single
        // row, which expands on tap.
        assertEquals(View.INVISIBLE, missions.findViewById(R.id.tv_nulls).getVisibility());
        assertEquals(1, rowCount(missions, R.id.rv_category));
        View listed = row(missions, R.id.rv_category, 0);
        assertEquals("Back on the Block", title(listed));
        listed.performClick();
        assertTrue(((ExpandableLayout) listed.findViewById(R.id.el_exp)).isExpanded());

        row.performClick();
        assertFalse(((CheckBox) row.findViewById(R.id.cb_selection)).isChecked());
        assertFalse(MainActivity.helper.Check_if_Checked(Dbhelper.TB_MISSION, "Back on the Block"));
    }

    @Test
    public void emptyCategoryShowsPlaceholderThatOpensChecklist() {
        startMain();
        Category_Description missions = openMissions();
        assertTrue(hasBanner(missions));
        // With nothing ticked the notice shows and the list is hidden; tapping the notice opens
        // the checklist with frommain false, so its Back returns here.
        assertEquals(View.VISIBLE, missions.findViewById(R.id.tv_nulls).getVisibility());
        assertEquals(View.INVISIBLE, missions.findViewById(R.id.rv_category).getVisibility());
        missions.findViewById(R.id.tv_nulls).performClick();
        Intent checklist = nextStarted(missions);
        assertEquals(Checklist_Selection.class.getName(), checklist.getComponent().getClassName());
        assertFalse(checklist.getBooleanExtra("frommain", true));
    }

    @Test
    public void categorySwitchChangesListTableAndBothStoredKeys() {
        startMain();
        Checklist_Selection checklist = openChecklist(true);
        // The dialog marks rv_ps3 at first; tapping ll_xbox switches the list to two rows backed
        // by TB_HOBBIES.
        checklist.Change_Category(null);
        Dialog dialog = latestDialog();
        assertTrue(((RadioButton) dialog.findViewById(R.id.rv_ps3)).isChecked());
        click(dialog, R.id.ll_xbox);
        assertEquals(2, rowCount(checklist, R.id.rv_selection));
        assertEquals(Dbhelper.TB_HOBBIES, Checklist_Selection.CURRENT_TABLE);
        SharedPreferences preferences = checklist.getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE);
        // Both screens' keys receive the same value, which is why the category screen opened next
        // lists the San_Fierro ticks.
        assertEquals("San_Fierro", preferences.getString(Checklist_Selection.SHAREDPREF_MISSION_CATEGORY_SELECTION, null));
        assertEquals("San_Fierro", preferences.getString(Category_Description.SHAREDPREF_MISSION_CATEGORY_DESCRIPTION, null));
        row(checklist, R.id.rv_selection, 1).performClick();

        Category_Description missions = openMissions();
        // Row 1 of the San_Fierro list was ticked above, and it is listed as "Hill Race".
        assertEquals("Hill Race", title(row(missions, R.id.rv_category, 0)));
        missions.Change_Category(null);
        Dialog regions = latestDialog();
        assertTrue(((RadioButton) regions.findViewById(R.id.rv_xbox)).isChecked());
        // ll_pc moves to Las_Venturas and TB_STRANGERS, which holds no ticks, so the notice shows.
        click(regions, R.id.ll_pc);
        assertEquals(Dbhelper.TB_STRANGERS, Category_Description.CURRENT_TABLE);
        assertEquals(View.VISIBLE, missions.findViewById(R.id.tv_nulls).getVisibility());
        assertEquals("Las_Venturas", preferences.getString(Checklist_Selection.SHAREDPREF_MISSION_CATEGORY_SELECTION, null));
    }

    @Test
    public void checklistBackPopsFromMainAndReturnsToMissionsOtherwise() {
        startMain();
        Checklist_Selection fromMain = openChecklist(true);
        fromMain.Back(null);
        assertTrue(fromMain.isFinishing());

        Checklist_Selection fromMissions = openChecklist(false);
        fromMissions.Back(null);
        Intent back = nextStarted(fromMissions);
        assertEquals(Category_Description.class.getName(), back.getComponent().getClassName());
        // With CLEAR_TOP, a category screen already in the task is brought forward and the screens
        // above it are closed.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        Category_Description missions = openMissions();
        missions.Back(null);
        // The category screen's Back starts MainActivity rather than only finishing.
        assertEquals(MainActivity.class.getName(), nextStarted(missions).getComponent().getClassName());
    }
}
