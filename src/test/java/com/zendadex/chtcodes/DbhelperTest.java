/*
 * Tests Dbhelper's name store directly on a database opened on the Robolectric application, closed
 * after each test. Rows are added by table, name and description, looked up and removed by exact
 * name, and fetched as Model_Mission lists.
 */
package com.zendadex.chtcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zendadex.chtcodes.Database.Dbhelper;
import com.zendadex.chtcodes.Model.Model_Mission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbhelperTest {
    /**
     * The helper uses MainActivity's database name and version 1; the empty-table test relies on
     * each test starting with no rows.
     */
    private final Dbhelper db = new Dbhelper(RuntimeEnvironment.getApplication(), MainActivity.DB_NAME, null, 1);

    @After
    public void close() {
        db.close();
    }

    @Test
    public void addedMissionIsFoundAndFetchedOnlyInItsTable() {
        db.Add_To_Table(Dbhelper.TB_MISSION, "Street Sweep", "<b>walls</b>");
        db.Add_To_Table(Dbhelper.TB_MISSION, "Night Patrol", "van");
        assertTrue(db.Check_if_Checked(Dbhelper.TB_MISSION, "Street Sweep"));
        // The lookup matches the exact case and only the table it is given.
        assertFalse(db.Check_if_Checked(Dbhelper.TB_MISSION, "street sweep"));
        assertFalse(db.Check_if_Checked(Dbhelper.TB_HOBBIES, "Street Sweep"));
        List<Model_Mission> rows = db.Fetch_Table_Details(Dbhelper.TB_MISSION);
        assertEquals(2, rows.size());
        assertEquals("Street Sweep", rows.get(0).getMission_name());
        // The description is stored as given, markup included, and rows come back in the order
        // they were added.
        assertEquals("<b>walls</b>", rows.get(0).getMission_desc());
        assertEquals("Night Patrol", rows.get(1).getMission_name());
    }

    @Test
    public void removeDeletesEveryRowOfThatNameOnly() {
        db.Add_To_Table(Dbhelper.TB_STRANGERS, "Desert Run", "a");
        db.Add_To_Table(Dbhelper.TB_STRANGERS, "Desert Run", "b");
        db.Add_To_Table(Dbhelper.TB_STRANGERS, "Casino Plan", "c");
        // Both rows named "Desert Run" are removed, leaving only the other name.
        db.Remove_From_Table(Dbhelper.TB_STRANGERS, "Desert Run");
        assertFalse(db.Check_if_Checked(Dbhelper.TB_STRANGERS, "Desert Run"));
        assertEquals(1, db.Fetch_Table_Details(Dbhelper.TB_STRANGERS).size());
    }

    @Test
    public void emptyTableFetchesNothingAndFindsNothing() {
        assertTrue(db.Fetch_Table_Details(Dbhelper.TB_EVENT).isEmpty());
        assertFalse(db.Check_if_Checked(Dbhelper.TB_MISC, "Anything"));
    }
}
