/*
 * Decides whether news from NewsLoader is shown. It drops null news and news whose number matches
 * the stored one, requires a newline-trimmed target of ALL or FREE, then stores the number and
 * opens a NewsDialog only for versions in range.
 */
package com.garlerix.footballkits2014;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.garlerix.news.News;
import com.garlerix.news.NewsDialog;
import com.garlerix.news.NewsListener;

class NewsLoadListener implements NewsListener {
	final MainActivity activity;
	NewsLoadListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onNewsReceived(News news) {

		if (news == null)
			return;

		if ((activity.lastNewsNumber != null)
				&& activity.lastNewsNumber.equals(news.number))
			return;

		String formatted_pkg = activity.trimChar(news.target, '\n');
		if (!formatted_pkg.equals("ALL") && !formatted_pkg.equals("FREE")) {
			Toast.makeText(activity, "NONE TARGET PKG NEWS",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// Example: versionCode 3 with min "1\n" and max "5\n" trims to 1 and 5, so 3 is in range
		// and the dialog is shown. If max is not parsed, to stays 0, so any versionCode above 0
		// falls outside the range. Max is parsed before min, so a failure there leaves from at 0
		// too.
		int currentVersion = 1, from = 0, to = 0;
		try {
			currentVersion = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionCode;
			if (news.maxVersion != "")
				to = Integer.parseInt(activity.trimChar(news.maxVersion, '\n'));
			if (news.minVersion != "")
				from = Integer.parseInt(activity.trimChar(news.minVersion, '\n'));

		} catch (Exception ex) {
		}
		SharedPreferences.Editor sharedPrefsEditor = PreferenceManager
				.getDefaultSharedPreferences(activity).edit();
		// Stored before the version check, so news outside the range is not evaluated again; news
		// with a wrong target returns earlier and is never stored.
		sharedPrefsEditor.putString("LastSuitCamNewsNo", news.number);
		sharedPrefsEditor.commit();
		// Only show the news to versions within [from, to].
		if ((currentVersion <= to) && (currentVersion >= from)) {
			NewsDialog newsDialog = new NewsDialog(activity, news,
					new LinkListener(this));
			newsDialog.show();
		} else {
			Log.d("NEWS", "Not an affected version.");
		}

	}

}
