/*
 * An activity that lists missions from one of three database tables, chosen by a category string
 * kept in the preferences named by MainActivity.SHAREPREFNAME. onCreate runs in a fixed order:
 * First_Setup loads or defaults the category, SetTableName maps it to the static CURRENT_TABLE,
 * init binds views, then SetupRecyclerview fetches rows from that table through
 * MainActivity.helper. Change_Category shows a three-row picker, and a choice goes through
 * SetupFilter. That call saves the category under this screen's key and Checklist_Selection's key,
 * updates CURRENT_TABLE, and the list is then rebuilt. An empty result hides the list and shows a
 * panel that opens Checklist_Selection.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.zendadex.chtcodes.Adapter.Rv_Description;
import com.zendadex.chtcodes.Database.Dbhelper;
import com.zendadex.chtcodes.Model.Model_Mission;

import java.util.ArrayList;

public class Category_Description extends AppCompatActivity{

	/**
	 * Static, so it outlives this activity and other classes can read it; it is assigned only in
	 * SetTableName.
	 */
	public static String CURRENT_TABLE;
	String title;
	TextView tv_heading;
	RecyclerView rv_category;
	RelativeLayout tv_nulls;
	/**
	 * Key for this screen's category; SetupFilter also writes the same value under
	 * Checklist_Selection's key.
	 */
	public static String SHAREDPREF_MISSION_CATEGORY_DESCRIPTION = "MISSION_CATEGORY";

	SharedPreferences preferences;
	String CATEGORY_Lossantos = "Los_Santos";
	String CATEGORY_sanfierro = "San_Fierro";
	String CATEGORY_lasventoras = "Las_Venturas";
	/**
	 * Default until First_Setup runs. It must equal one of the three strings above, or
	 * SetTableName and SetupRecyclerview do nothing.
	 */
	String CURRENT_CATEGORY = CATEGORY_Lossantos;
	private AdView adView;
	/**
	 * Filled in onCreate and read by Change_Category for the dialog width.
	 */
	DisplayMetrics metrics = new DisplayMetrics();
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category__description);
		// Must run before Change_Category can be used, since that dialog's width reads metrics.
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		loadFacebookbannerads();
		title  = getIntent().getStringExtra("title");
		// First_Setup reads this field, so it must be set before that call.
		preferences = getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE);
		// Order matters: CURRENT_TABLE must be set before SetupRecyclerview queries it, and init
		// must bind tv_nulls and rv_category before SetupRecyclerview changes their visibility.
		First_Setup();
		init();
		SetupRecyclerview();
	}
	void loadFacebookbannerads() {
		// The banner placement id comes from a string resource, and the ad view is added to
		// banner_container before it loads.
		adView = new AdView(this, getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = findViewById(R.id.banner_container);
		adContainer.addView(adView);
		adView.loadAd();
	}
	@Override
	protected void onDestroy() {
		// adView is still null if onCreate stopped before loadFacebookbannerads assigned it.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	private void init() {
		tv_heading = findViewById(R.id.tv_heading);
		tv_heading.setText(title);
		rv_category = findViewById(R.id.rv_category);
		tv_nulls = findViewById(R.id.tv_nulls);
		// Shown only when the list is empty; it opens the checklist picker with frommain=false,
		// the same as Checklist does.
		tv_nulls.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Category_Description.this,Checklist_Selection.class);
				intent.putExtra("frommain",false);
				startActivity(intent);
			}
		});
	}

	// SETUP
	private void SetupRecyclerview() {
		// All three branches run the same steps against CURRENT_TABLE, which SetTableName has
		// already chosen; a category matching none of them leaves the views untouched.
		if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)) {
			ArrayList<Model_Mission> missionList = MainActivity.helper.Fetch_Table_Details(CURRENT_TABLE);
			// INVISIBLE rather than GONE keeps the hidden view's space in the layout.
			if (missionList.isEmpty()) {
				tv_nulls.setVisibility(View.VISIBLE);
				rv_category.setVisibility(View.INVISIBLE);
			} else {
				tv_nulls.setVisibility(View.INVISIBLE);
				rv_category.setVisibility(View.VISIBLE);
				// A new adapter and layout manager are set on each call, so rebuilding after a
				// category change replaces the old list.
				rv_category.setAdapter(new Rv_Description(missionList));
				rv_category.setLayoutManager(new LinearLayoutManager(this));
			}
		} else if (CURRENT_CATEGORY.equals(CATEGORY_sanfierro)) {
			ArrayList<Model_Mission> missionList = MainActivity.helper.Fetch_Table_Details(Category_Description.CURRENT_TABLE);
			if (missionList.isEmpty()) {
				tv_nulls.setVisibility(View.VISIBLE);
				rv_category.setVisibility(View.INVISIBLE);
			} else {
				tv_nulls.setVisibility(View.INVISIBLE);
				rv_category.setVisibility(View.VISIBLE);
				rv_category.setAdapter(new Rv_Description(missionList));
				rv_category.setLayoutManager(new LinearLayoutManager(this));
			}
		} else if (CURRENT_CATEGORY.equals(CATEGORY_lasventoras)) {
			ArrayList<Model_Mission> missionList = MainActivity.helper.Fetch_Table_Details(Category_Description.CURRENT_TABLE);
			if (missionList.isEmpty()) {
				tv_nulls.setVisibility(View.VISIBLE);
				rv_category.setVisibility(View.INVISIBLE);
			} else {
				tv_nulls.setVisibility(View.INVISIBLE);
				rv_category.setVisibility(View.VISIBLE);
				rv_category.setAdapter(new Rv_Description(missionList));
				rv_category.setLayoutManager(new LinearLayoutManager(this));
			}
		}
	}


	/**
	 * Public with one View argument, the shape an android:onClick handler needs; it routes to the
	 * custom onBackPressed.
	 */
	public void Back(View view) {
		onBackPressed();
	}

	// Select category
	public void Change_Category(View view) {  // Dialog
		// Picker for the three categories: the rows with ids ps3, xbox and pc map to Los_Santos,
		// San_Fierro and Las_Venturas.
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_select_mission_category);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		int width = (int) (metrics.widthPixels * 0.7);
		// Width is 70% of the screen with height wrapping the content; for example, a 720 px wide
		// screen gives 504 px.
		dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);

		LinearLayout ll_ps3 = dialog.findViewById(R.id.ll_ps3);
		LinearLayout ll_xbox = dialog.findViewById(R.id.ll_xbox);
		LinearLayout ll_pc = dialog.findViewById(R.id.ll_pc);
		final RadioButton rv_ps3 = dialog.findViewById(R.id.rv_ps3);
		final RadioButton rv_xbox = dialog.findViewById(R.id.rv_xbox);
		final RadioButton rv_pc = dialog.findViewById(R.id.rv_pc);
		// Activated state is cleared on all three buttons; the checked state and text color mark
		// the current choice.
		rv_ps3.setActivated(false);rv_xbox.setActivated(false);rv_pc.setActivated(false);
		final TextView tv_ps3 = dialog.findViewById(R.id.tv_ps3);
		final TextView tv_xbox = dialog.findViewById(R.id.tv_xbox);
		final TextView tv_pc = dialog.findViewById(R.id.tv_pc);
		// Pre-selects the row for the current category; an unknown category leaves all rows
		// unchecked with their default text colors.
		if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)) {
			rv_ps3.setChecked(true);
			rv_xbox.setChecked(false);
			rv_pc.setChecked(false);
			tv_ps3.setTextColor(getResources().getColor(R.color.colorAccent));
			tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
			tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
		} else if (CURRENT_CATEGORY.equals(CATEGORY_sanfierro)) {
			rv_ps3.setChecked(false);
			rv_xbox.setChecked(true);
			rv_pc.setChecked(false);
			tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
			tv_xbox.setTextColor(getResources().getColor(R.color.colorAccent));
			tv_pc.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
		} else if (CURRENT_CATEGORY.equals(CATEGORY_lasventoras)) {
			rv_ps3.setChecked(false);
			rv_xbox.setChecked(false);
			rv_pc.setChecked(true);
			tv_ps3.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
			tv_xbox.setTextColor(getResources().getColor(R.color.dialog_text_unselected));
			tv_pc.setTextColor(getResources().getColor(R.color.colorAccent));
		}
		ll_ps3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// SetupFilter runs first so that CURRENT_TABLE is already updated when
				// SetupRecyclerview reads it at the end of this handler.
				SetupFilter(CATEGORY_Lossantos);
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
			public void onClick(View v) {
				// Same sequence as the first row, for San_Fierro.
				SetupFilter(CATEGORY_sanfierro);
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
			public void onClick(View v) {
				// Same sequence again, for Las_Venturas.
				SetupFilter(CATEGORY_lasventoras);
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

	private void SetupFilter(String CATEGORY) {
		// Re-fetches the same preferences file; commit writes synchronously, so the new category
		// is stored before the list reloads.
		preferences = getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(SHAREDPREF_MISSION_CATEGORY_DESCRIPTION, CATEGORY);
		// Also sets Checklist_Selection's category so both screens show the same choice.
		editor.putString(Checklist_Selection.SHAREDPREF_MISSION_CATEGORY_SELECTION, CATEGORY);
		editor.commit();
		CURRENT_CATEGORY = CATEGORY;
		// Must follow the assignment above, since SetTableName reads CURRENT_CATEGORY.
		SetTableName();
	}

	@Override
	public void onBackPressed() {
		// Instead of finishing, restarts MainActivity. With CLEAR_TOP, if MainActivity is already
		// in the task, the activities above it, this one included, are finished. The slide
		// animations apply to that transition.
		Intent intent = new Intent(this, MainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_right);
	}

	private void First_Setup() {
		// A stored value wins. On first use Los_Santos is stored, only under this screen's key,
		// and then used.
		if (preferences.contains(SHAREDPREF_MISSION_CATEGORY_DESCRIPTION)) {
			CURRENT_CATEGORY = preferences.getString(SHAREDPREF_MISSION_CATEGORY_DESCRIPTION, CATEGORY_Lossantos);
			SetTableName();
		} else {
			preferences = getSharedPreferences(MainActivity.SHAREPREFNAME, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString(SHAREDPREF_MISSION_CATEGORY_DESCRIPTION, CATEGORY_Lossantos);
			editor.commit();
			CURRENT_CATEGORY = CATEGORY_Lossantos;
			SetTableName();
		}
	}

	/**
	 * Maps Los_Santos to TB_MISSION, San_Fierro to TB_HOBBIES and Las_Venturas to TB_STRANGERS.
	 * Any other value leaves CURRENT_TABLE as it was, which is null if it was never set.
	 */
	private void SetTableName() {
		if (CURRENT_CATEGORY.equals(CATEGORY_Lossantos)) {
			CURRENT_TABLE = Dbhelper.TB_MISSION;
		} else if (CURRENT_CATEGORY.equals(CATEGORY_sanfierro)) {
			CURRENT_TABLE = Dbhelper.TB_HOBBIES;
		} else if (CURRENT_CATEGORY.equals(CATEGORY_lasventoras)) {
			CURRENT_TABLE = Dbhelper.TB_STRANGERS;
		}
	}

	/**
	 * Same intent as the empty-list panel; public with a View argument so it can serve as an
	 * android:onClick handler.
	 */
	public void Checklist(View view) {
		Intent intent = new Intent(this,Checklist_Selection.class);
		intent.putExtra("frommain",false);
		startActivity(intent);
	}

}
