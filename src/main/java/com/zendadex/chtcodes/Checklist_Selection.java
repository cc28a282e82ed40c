/*
 * Shows a checklist for one of three categories (Los_Santos, San_Fierro, Las_Venturas) in a
 * RecyclerView, with a banner ad in the layout. On creation, the last chosen category is read from
 * shared preferences, or the default Los_Santos is stored if none exists. That category picks both
 * the adapter's list (one of three static lists in MainActivity) and the static CURRENT_TABLE name
 * taken from Dbhelper. Change_Category opens a dialog whose three rows each save a new category
 * through SetupFilter and then rebuild the list. The back action either returns normally or
 * reopens Category_Description, depending on an intent extra.
 */
package com.zendadex.chtcodes;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zendadex.chtcodes.Adapter.Rv_checklist_Adapter;
import com.zendadex.chtcodes.Database.Dbhelper;

public class Checklist_Selection extends AppCompatActivity {
    DisplayMetrics metrics = new DisplayMetrics();
    RecyclerView rv_selection ;
    /**
     * Public and static so other classes can read which Dbhelper table matches the current
     * category. SetTableName is its only writer here, and it leaves the value unchanged when the
     * category matches none of the three.
     */
    public static String CURRENT_TABLE ;
    String CATEGORY_Lossantos = "Los_Santos" ;
    String CATEGORY_Sanfierro = "San_Fierro" ;
    String CATEGORY_lasventuras = "Las_Venturas" ;
    /**
     * Starts as Los_Santos. First_Setup replaces it with the stored choice and SetupFilter with a
     * new one, and every branch that picks a list, table or checked radio button compares against
     * it.
     */
    String CURRENT_CATEGORY = CATEGORY_Lossantos ;
    /**
     * Key under which the chosen category is stored, in the preferences file named by
     * MainActivity.SHAREPREFNAME. First_Setup checks for this key to tell a first run from a later
     * one.
     */
    public static String SHAREDPREF_MISSION_CATEGORY_SELECTION = "MISSION_CATEGORY_CHECKLIST" ;
    SharedPreferences preferences ;
    /**
     * Read from the "frommain" extra, which defaults to true when the extra is absent.
     * onBackPressed uses it to choose between a normal back and reopening Category_Description.
     */
    boolean frommain ;
    private AdView adView;

    /**
     * setContentView must run first, because this looks up banner_container in the inflated layout
     * and adds the new banner there before requesting an ad.
     */
    void loadFacebookbannerads(){
        adView = new AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    @Override
    protected void onDestroy() {
        // adView is null only if onCreate ended before the banner was created. The banner is
        // released before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist__selection);
        loadFacebookbannerads() ;
        frommain = getIntent().getBooleanExtra("frommain", true);
        // Fills metrics with the display size; Change_Category later sizes its dialog from
        // widthPixels.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        preferences = getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE) ;
        // init must run before First_Setup so that rv_selection is set when the list is first
        // built.
        init() ;
        First_Setup() ;

    }

    private void init() {
        rv_selection = findViewById(R.id.rv_selection);
    }

    /**
     * Each call builds a fresh adapter over the static MainActivity list that matches
     * CURRENT_CATEGORY, plus a new vertical LinearLayoutManager. If the category matches none of
     * the three, the view keeps whatever adapter it already had.
     */
    public void SetupRecyclerview(){
        Log.d("TAG", "SetupRecyclerview: "+CURRENT_CATEGORY);
        if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)){
            Log.d("TAG", "SetupRecyclerview:inside mission ");
            rv_selection.setAdapter(new Rv_checklist_Adapter(MainActivity.arl_lossentos));
            rv_selection.setLayoutManager(new LinearLayoutManager(this));

        }else if (CURRENT_CATEGORY.equals(CATEGORY_Sanfierro)){
            Log.d("TAG", "SetupRecyclerview:inside hobbies " );
            rv_selection.setAdapter(new Rv_checklist_Adapter(MainActivity.arl_sanfierero));
            rv_selection.setLayoutManager(new LinearLayoutManager(this));
        }else if (CURRENT_CATEGORY.equals(CATEGORY_lasventuras)){
            rv_selection.setAdapter(new Rv_checklist_Adapter(MainActivity.arl_losveturas));
            rv_selection.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    public void Back(View view) {
        onBackPressed();
    }

    public void Change_Category(View view) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_select_mission_category);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Width and height are both 70% of the screen width, so the dialog is square. On a
        // 1080-pixel-wide screen it is 756 by 756 pixels, with the int cast dropping any fraction.
        dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.7), (int) (metrics.widthPixels * 0.7));

        LinearLayout ll_ps3 = dialog.findViewById(R.id.ll_ps3);
        LinearLayout ll_xbox = dialog.findViewById(R.id.ll_xbox);
        LinearLayout ll_pc = dialog.findViewById(R.id.ll_pc);

        final RadioButton rv_ps3 = dialog.findViewById(R.id.rv_ps3);
        final RadioButton rv_xbox = dialog.findViewById(R.id.rv_xbox);
        final RadioButton rv_pc = dialog.findViewById(R.id.rv_pc);

        rv_ps3.setActivated(false);
        rv_xbox.setActivated(false);
        rv_pc.setActivated(false);

        final TextView tv_ps3 = dialog.findViewById(R.id.tv_ps3);
        final TextView tv_xbox = dialog.findViewById(R.id.tv_xbox);
        final TextView tv_pc = dialog.findViewById(R.id.tv_pc);

        // Marks the row for the current category: the ps3 row stands for Los_Santos, the xbox row
        // for San_Fierro and the pc row for Las_Venturas. The selected label gets the accent color
        // and the other two get the unselected color.
        if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)){
            rv_ps3.setChecked(true);
            rv_xbox.setChecked(false);
            rv_pc.setChecked(false);
            tv_ps3.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
        }else if (CURRENT_CATEGORY.equals(CATEGORY_Sanfierro)){
            rv_ps3.setChecked(false);
            rv_xbox.setChecked(true);
            rv_pc.setChecked(false);
            tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_xbox.setTextColor(getResources().getColor(R.color.colorAccent));
            tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
        }else if (CURRENT_CATEGORY.equals(CATEGORY_lasventuras)) {
            rv_ps3.setChecked(false);
            rv_xbox.setChecked(false);
            rv_pc.setChecked(true);
            tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
            tv_pc.setTextColor(getResources().getColor(R.color.colorAccent));
        }

        // Each row listener follows the same order: save and apply the category through
        // SetupFilter, update the radio buttons and label colors, dismiss the dialog, then rebuild
        // the list. The rebuild relies on SetupFilter having already changed CURRENT_CATEGORY.
        ll_ps3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(CATEGORY_Lossantos) ;

                rv_ps3.setChecked(true);
                rv_xbox.setChecked(false);
                rv_pc.setChecked(false);
                tv_ps3.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                dialog.dismiss();
                SetupRecyclerview();
            }
        });
        ll_xbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(CATEGORY_Sanfierro) ;

                rv_ps3.setChecked(false);
                rv_xbox.setChecked(true);
                rv_pc.setChecked(false);
                tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_xbox.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                dialog.dismiss();
                SetupRecyclerview();
            }
        });
        ll_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetupFilter(CATEGORY_lasventuras) ;
                rv_ps3.setChecked(false);
                rv_xbox.setChecked(false);
                rv_pc.setChecked(true);
                tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
                tv_pc.setTextColor(getResources().getColor(R.color.colorAccent));
                dialog.dismiss();
                SetupRecyclerview();
            }
        });
        dialog.show();
    }

    /**
     * Writes the category under both this screen's key and Category_Description's key, so the two
     * screens share one selection. It then updates the in-memory category and the table name.
     */
    private void SetupFilter(String category) {
        SharedPreferences.Editor editor = getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE).edit();
        editor.putString(SHAREDPREF_MISSION_CATEGORY_SELECTION, category);
        editor.putString(Category_Description.SHAREDPREF_MISSION_CATEGORY_DESCRIPTION,category);
        // commit writes synchronously, so the stored value is in place before the list is rebuilt;
        // its boolean result is ignored.
        editor.commit();
        CURRENT_CATEGORY = category ;
        SetTableName() ;

    }

    /**
     * With a stored choice, loads it and derives the table name; on a first run, stores the
     * default Los_Santos instead. In both cases SetupRecyclerview runs at the end, so the list
     * appears on every start.
     */
    private void First_Setup() {
        if (preferences.contains(SHAREDPREF_MISSION_CATEGORY_SELECTION)){
             // The default here is only a fallback, since the contains check above guarantees the
             // key is present.
             CURRENT_CATEGORY = preferences.getString(SHAREDPREF_MISSION_CATEGORY_SELECTION,CATEGORY_Lossantos) ;
            SetTableName() ;
        }else {
            SharedPreferences.Editor editor = preferences.edit() ;
            editor.putString(SHAREDPREF_MISSION_CATEGORY_SELECTION,CURRENT_CATEGORY) ;
            editor.commit();
            SetTableName() ;
            SetupRecyclerview();
        }
        SetupRecyclerview();
    }

    /**
     * Maps Los_Santos to TB_MISSION, San_Fierro to TB_HOBBIES and Las_Venturas to TB_STRANGERS.
     */
    private void SetTableName() {
        if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)){
            CURRENT_TABLE = Dbhelper.TB_MISSION;
        }else  if (CURRENT_CATEGORY.equals(CATEGORY_Sanfierro)){
            CURRENT_TABLE = Dbhelper.TB_HOBBIES;
        }else  if (CURRENT_CATEGORY.equals(CATEGORY_lasventuras)){
            CURRENT_TABLE = Dbhelper.TB_STRANGERS;
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from the main screen (or without the extra), back behaves normally.
        // Otherwise it starts Category_Description instead of calling the superclass, so this
        // press does not itself finish the activity.
        if (frommain){
            super.onBackPressed();
        }else {
            final Intent intent = new Intent(this, Category_Description.class);
            // CLEAR_TOP removes any activities above an existing Category_Description in the task,
            // this one included, instead of stacking another copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Applies the slide animations to this transition; it has to follow startActivity to
            // affect it.
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
        }
    }




}
