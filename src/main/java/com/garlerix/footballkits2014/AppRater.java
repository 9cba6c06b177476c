/*
 * Decides on each launch whether to ask the user to rate the app. It keeps a launch count, the
 * first launch time and a stop flag in a private SharedPreferences file. appLaunched reads the
 * keys, thresholds, texts and market URL that the setters store, so those are set first. It counts
 * the launch and may show a three-button dialog with this object as the listener. onClick then
 * opens the market link, sets the stop flag, or only dismisses.
 */
package com.garlerix.footballkits2014;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, once both the launch count and the days since the first launch are
 * reached, asks the user to rate the app. Rating or declining stops further prompts; later only
 * closes the prompt.
 */
class AppRater implements DialogInterface.OnClickListener {
	final Context context;
	/**
	 * Both default to 0, which makes even the first launch prompt at once when the setters are not
	 * called.
	 */
	private int daysUntilPrompt = 0, launchesUntilPrompt = 0;
	private String title, message, rateText, laterText, noText;
	private String marketUrl;
	private String prefsName, dontShowKey, launchCountKey, firstLaunchTimeKey;

	AppRater(Context context) {
		this.context = context;
	}

	void setDaysUntilPrompt(int days) {
		daysUntilPrompt = days;
	}

	void setLaunchesUntilPrompt(int launches) {
		launchesUntilPrompt = launches;
	}

	void setTexts(String title, String message, String rate, String later, String no) {
		this.title = title;
		this.message = message;
		rateText = rate;
		laterText = later;
		noText = no;
	}

	void setMarketUrl(String url) {
		marketUrl = url;
	}

	void setPreferenceKeys(String prefsName, String dontShowKey, String launchCountKey,
			String firstLaunchTimeKey) {
		this.prefsName = prefsName;
		this.dontShowKey = dontShowKey;
		this.launchCountKey = launchCountKey;
		this.firstLaunchTimeKey = firstLaunchTimeKey;
	}

	private SharedPreferences prefs() {
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
	}

	void appLaunched() {
		SharedPreferences prefs = prefs();
		// Once the user has rated or declined, nothing is counted or shown any more.
		if (prefs.getBoolean(dontShowKey, false))
			return;
		long launchCount = prefs.getLong(launchCountKey, 0) + 1;
		long firstLaunch = prefs.getLong(firstLaunchTimeKey, 0);
		long now = System.currentTimeMillis();
		// A stored 0 means no launch has been recorded yet, so this launch becomes the first.
		if (firstLaunch == 0)
			firstLaunch = now;
		// The count and start time are written before the check, so a launch that shows the prompt
		// is counted too.
		prefs.edit().putLong(launchCountKey, launchCount)
				.putLong(firstLaunchTimeKey, firstLaunch).commit();
		// Example: with 5 launches and 3 days, the prompt needs a fifth launch and at least
		// 259,200,000 ms since the first launch. The 24L keeps the product in long arithmetic, so
		// large day counts don't overflow int.
		if (launchCount >= launchesUntilPrompt
				&& now >= firstLaunch + daysUntilPrompt * 24L * 60 * 60 * 1000) {
			new AlertDialog.Builder(context).setTitle(title).setMessage(message)
					.setPositiveButton(rateText, this).setNeutralButton(laterText, this)
					.setNegativeButton(noText, this).show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Rate opens the market URL, and Rate and No both set the stop flag. Later leaves the flag
		// unset, so a later launch asks again.
		if (which == DialogInterface.BUTTON_POSITIVE)
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
		if (which != DialogInterface.BUTTON_NEUTRAL)
			prefs().edit().putBoolean(dontShowKey, true).commit();
		dialog.dismiss();
	}
}
