/*
 * Stores checklist selections in SQLite, with one table per category, each holding an
 * autoincrement ID, a name and a description. Callers pass one of the public table-name constants
 * to every method. Each method opens the writable database and then inserts a row, deletes rows by
 * name, tests whether a name is present, or reads all rows back as Model_Mission objects.
 */
package com.zendadex.chtcodes.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zendadex.chtcodes.Model.Model_Mission;

import java.util.ArrayList;

public class Dbhelper extends SQLiteOpenHelper {
    public static String TB_MISSION="MISSION";
    public static String TB_HOBBIES="HOBBIES";
    public static String TB_STRANGERS="STRANGERS";
    public static String TB_EVENT="EVENT";
    public static String TB_MISC="MISC";
    String CM_ID="ID";
    String CM_NAME="NAME";
    String CM_DESC="DESCRIPTION";

    SQLiteDatabase db;

    public Dbhelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * All five tables share one schema. The index-based cursor reads below depend on the column
     * order ID, NAME, DESCRIPTION, so adding a column before NAME would shift them.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        db.execSQL("CREATE TABLE "+TB_MISSION+"\n" +
                "(" +
                CM_ID+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                CM_NAME+" varchar(255) NOT NULL,\n" +
                CM_DESC+" varchar(255) NOT NULL);");

        db.execSQL("CREATE TABLE "+TB_HOBBIES+"\n" +
                "(" +
                CM_ID+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                CM_NAME+" varchar(255) NOT NULL,\n" +
                CM_DESC+" varchar(255) NOT NULL);");

        db.execSQL("CREATE TABLE "+TB_STRANGERS+"\n" +
                "(" +
                CM_ID+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                CM_NAME+" varchar(255) NOT NULL,\n" +
                CM_DESC+" varchar(255) NOT NULL);");

        db.execSQL("CREATE TABLE "+TB_EVENT+"\n" +
                "(" +
                CM_ID+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                CM_NAME+" varchar(255) NOT NULL,\n" +
                CM_DESC+" varchar(255) NOT NULL);");

        db.execSQL("CREATE TABLE "+TB_MISC+"\n" +
                "(" +
                CM_ID+" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,\n" +
                CM_NAME+" varchar(255) NOT NULL,\n" +
                CM_DESC+" varchar(255) NOT NULL);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void Add_To_Table(String table_name,String mission_name,String mission_desc){
        db=this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(CM_NAME,mission_name);
        cv.put(CM_DESC,mission_desc);
        // Nothing here prevents a second row with the same name, and Remove_From_Table deletes all
        // such rows at once because it matches on NAME.
        db.insert(table_name,null,cv);
    }

    public void Remove_From_Table(String table_name,String mission_name){
        db=this.getWritableDatabase();
        // delete returns the number of rows removed, 0 when the name is absent, and that count is
        // only logged.
        int result=db.delete(table_name, CM_NAME+"=?",new String[]{mission_name});
        Log.d("TAG", "Remove_From_Table: "+result);
    }

    /**
     * Reads every name into a list and then tests membership with equals, so the match is exact
     * and case-sensitive. An empty table returns false.
     */
    public boolean Check_if_Checked(String table_name,String mission_name){
        ArrayList<String> arl_data = new ArrayList<>();
        db=this.getWritableDatabase();
        // The table name is joined straight into the SQL, so it has to be a valid table name such
        // as one of the constants above.
        String query = "SELECT * FROM " + table_name+";";
        Cursor datafromdb = db.rawQuery(query, null);
        // column 1 holds the mission name
        while(datafromdb.moveToNext()){
            arl_data.add(datafromdb.getString(1));
        }
        datafromdb.close();
        return arl_data.contains(mission_name);
    }

    public ArrayList<Model_Mission> Fetch_Table_Details(String table_name){
        db=this.getWritableDatabase();
        ArrayList<Model_Mission> arl_data = new ArrayList<>();
        String query = "SELECT * FROM " + table_name+";";
        Cursor datafromdb = db.rawQuery(query, null);
        while (datafromdb.moveToNext()){
            Model_Mission mm = new Model_Mission();
            // Index 1 is NAME and index 2 is DESCRIPTION. There is no ORDER BY, so rows come back
            // in whatever order SQLite returns them.
            mm.setMission_name(datafromdb.getString(1));
            mm.setMission_desc(datafromdb.getString(2));
            arl_data.add(mm);
        }
        datafromdb.close();
        return arl_data;
    }

}
