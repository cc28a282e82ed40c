/*
 * Decides when to show a rate-the-app dialog and what its buttons do, keeping counters and an
 * opt-out flag in the "app_rater" preferences file. app_launched runs once per launch. It loads
 * the counters into static fields, records the first-launch and last-stored launch times, and may
 * call showRateDialog during the first five counted launches. The click handlers in showRateDialog
 * read those static counters and inflate through the static context, so app_launched must run
 * first. showRateDialogExclusive shows a similar dialog without any stored state. The last two
 * methods build a ripple background from one color.
 */
package com.zendadex.chtcodes;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;

import java.util.Objects;

public class AppRater {
	
	/**
	 * Not stored, so it restarts at 1 in each process. It rises by one each time the stored launch
	 * time is rewritten and stops at 6, so at most five rewrites happen per process.
	 */
	private static int DAYS_UNTIL_PROMPT = 1;

	/**
	 * Launches are counted, and may prompt, while the stored total_launch_count is at most this
	 * value; once it reaches 6, both stop.
	 */
	public final static int MAX_REMIND_PROMPT = 5;
	/**
	 * Rate clicks open the store while the stored rate_count is at most 2. Starting from the
	 * default 1, that allows two clicks; the third sets the opt-out flag instead.
	 */
	public final static int MAX_RATE_PROMPT = 2;
	/**
	 * With the default never_count of 1, the first "never" click only raises it to 2; a click with
	 * it at 2 sets the opt-out flag.
	 */
	public final static int MAX_NEVER_PROMPT = 1;
	/**
	 * Set by app_launched and cast to Activity in showRateDialog, so it must hold an Activity
	 * before that dialog is shown.
	 */
	public static Context context;
	private static Long launch_date_time;
	/**
	 * Loaded from preferences, with default 1, on each app_launched call. The click handlers
	 * compare these copies, and writing a new count to preferences does not change them until
	 * app_launched runs again.
	 */
	private static int never_count,rate_count,total_launch_count;
	private static Long first_launch_date_time;
	public static void app_launched(Context mContext, int layoutId, int neverButtonId, int laterButtonId,int rateButtonId) {

		context = mContext;
		SharedPreferences prefs = mContext.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		total_launch_count = prefs.getInt("total_launch_count",1);
		never_count = prefs.getInt("never_count",1);
		rate_count = prefs.getInt("rate_count",1);

		// Nothing to do once the user has opted out
		if (!prefs.getBoolean("do_not_show_again", false)) {
			// 0 means no time has been stored yet; the first run stores the current time.
			first_launch_date_time = prefs.getLong("first_launch_date_time", 0);
			if (first_launch_date_time == 0){
				first_launch_date_time = System.currentTimeMillis();
				editor.putLong("first_launch_date_time",first_launch_date_time);
			}

			// Remember the launch time once a day has passed
			launch_date_time = prefs.getLong("launch_date_time", 0);
			// A stored 0 always passes.
			if (System.currentTimeMillis() >= launch_date_time + DateUtils.DAY_IN_MILLIS){
				// Caps how often per process the stored time is refreshed; see DAYS_UNTIL_PROMPT.
				if (DAYS_UNTIL_PROMPT <= 5){
					++DAYS_UNTIL_PROMPT;
					editor.putLong("launch_date_time",System.currentTimeMillis());
				}
			}

			// Example: a stored count of 3 stores 4 and may show the dialog; a stored count of 6
			// skips both, so no dialog comes from this method after the fifth counted launch.
			if (total_launch_count <= MAX_REMIND_PROMPT) {
				if (editor != null) {
					editor.putInt("total_launch_count",total_launch_count + 1);
					// apply writes asynchronously and also saves the launch times put above.
					editor.apply();
				}
				// The first launch always prompts. Later launches need launch_date_time, which
				// still holds the value read before the update above, to be at least a day old. A
				// stored time from 30 hours ago passes; one from 10 hours ago does not.
				if (total_launch_count == 1) {
					showRateDialog(context, layoutId, neverButtonId, laterButtonId,rateButtonId);
				} else if (System.currentTimeMillis() >= launch_date_time + DateUtils.DAY_IN_MILLIS) {
					showRateDialog(context, layoutId, neverButtonId, laterButtonId,rateButtonId);
				}
			}

			if (editor != null) {
				// commit writes synchronously; when the count limit skipped the block above, this
				// is what saves the first-launch and launch-time updates.
				editor.commit();
			}
		}
	}

	/**
	 * The three button ids are views inside the layoutId layout; the later button only dismisses
	 * the dialog.
	 */
	public static void showRateDialog(final Context mContext, int layoutId, int neverButtonId, int laterButtonId,int rateButtonId) {

		final SharedPreferences prefs = mContext.getSharedPreferences("app_rater", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = prefs.edit();
		// Checked again here so that a direct call also respects the opt-out.
		if (prefs.getBoolean("do_not_show_again", false)) {
			return;
		}
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Inflates through the static context rather than mContext, so it throws
		// ClassCastException unless that field holds an Activity. With a null parent the layout's
		// own root size is dropped, and the setLayout call below decides the dialog size.
		final View root = ((Activity) context).getLayoutInflater().inflate(layoutId, null);
		final View neverButton = root.findViewById(neverButtonId);
		final View laterButton = root.findViewById(laterButtonId);
		final View rateButton = root.findViewById(rateButtonId);

		neverButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the count loaded by app_launched. A value of 1 stores 2 and just closes the
				// dialog; a value of 2 or more sets the opt-out flag.
				if (never_count <= MAX_NEVER_PROMPT){
					if (editor != null) {
						editor.putInt("never_count", never_count + 1);
						editor.apply();
					}
				} else {
					//Never Shown again
					if (editor != null) {
						editor.putBoolean("do_not_show_again", true);
						editor.commit();
					}
				}
				dialog.dismiss();
			}
		});

		laterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


		rateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Counts 1 and 2 store the next count and open the store; from 3 on, the click
				// only sets the opt-out flag.
				if (rate_count <= MAX_RATE_PROMPT){
					if (editor != null) {
						editor.putInt("rate_count", rate_count + 1);
						editor.commit();
					}
					try {
						// The market: scheme needs an installed app that handles it. Without one,
						// ActivityNotFoundException falls through to the web page for the same
						// package id.
						mContext.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + context.getPackageName())));
					} catch (ActivityNotFoundException e) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
					}
				} else {
					//Never Shown again
					if (editor != null) {
						editor.putBoolean("do_not_show_again", true);
						editor.commit();
					}
				}
				dialog.dismiss();
			}
		});

		dialog.setContentView(root);
		// Square dialog at 70% of screen width, for example 1080 px gives 756 px.
		// MainActivity.metrics must already be filled.
		int size = (int) (MainActivity.metrics.widthPixels * 0.7);
		dialog.getWindow().setLayout(size,size);
		dialog.show();
	}

	/**
	 * Shows a rating dialog with no stored counters and no opt-out check. Back and outside touches
	 * cannot close it, so one of the three buttons must be used: never and later only dismiss, and
	 * rate opens the store. mContext must be an Activity for the cast below.
	 */
	public static void showRateDialogExclusive(final Context mContext, int layoutId, int neverButtonId, int laterButtonId,int rateButtonId) {
		final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		final View root = ((Activity) mContext).getLayoutInflater().inflate(layoutId, null);
		final View neverButton = root.findViewById(neverButtonId);
		final View laterButton = root.findViewById(laterButtonId);
		final View rateButton = root.findViewById(rateButtonId);
		root.setBackground(new ColorDrawable(Color.TRANSPARENT));

		neverButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		laterButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});


		rateButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + mContext.getPackageName())));
				} catch (ActivityNotFoundException e) {
					mContext.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=" + mContext.getPackageName())));
				}
				dialog.dismiss();
			}
		});
		
		dialog.setContentView(root);
		dialog.show();
	}




	/**
	 * Builds a ripple drawn in the given color in every state; the mask limits where it draws, and
	 * with no content layer only the ripple shows.
	 */
	public static RippleDrawable getBackgroundDrawable(int color, Drawable mask) {
		ColorStateList pressedState = getPressedState(color);
		return new RippleDrawable(pressedState, mask, null);
	}

	public static ColorStateList getPressedState(int color) {
		// The single empty state set matches any view state, so the list always resolves to color.
		return new ColorStateList(new int[][]{new int[]{}}, new int[]{color});
	}
}
