/*
 * Start screen: onCreate sets up the MobileCore offer wall and slider, wires the camera, about and
 * rate buttons, runs ad-block detection, checks remote news once per process, records the launch
 * for the rating prompt, and last creates the AdManager for the banner. After that, each lifecycle
 * callback forwards to the AdManager, and back presses show the offer wall. The ad receiver is
 * registered in onCreate and unregistered in onDestroy, so those two calls must stay paired.
 */
package com.garlerix.footballkits2014;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;

import com.adblock.AdBlockDetector;
import com.adblock.AdBlockDialog;
import com.adblock.AdBlockResult;
import com.garlerix.news.NewsLoader;
import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.MobileCore.AD_UNITS;
import com.ironsource.mobilcore.MobileCore.LOG_TYPE;

public class MainActivity extends android.support.v7.a.f {

	Button camButton = null;
	ImageButton aboutButton = null, rateButton = null;
	/**
	 * Feed URL that checkNews hands to NewsLoader.
	 */
	final String target = "http://announcements.example/suits_announce.xml";
	/**
	 * Static, so the news check runs once per process rather than once per activity instance; a
	 * rotated or reopened activity skips it.
	 */
	private static boolean newsChecked = false;
	/**
	 * Set by checkNews from preferences and read by NewsLoadListener to skip news whose number is
	 * already stored.
	 */
	String lastNewsNumber = null;
	AdManager adManager = null;
	BroadcastReceiver adReceiver = new AdEventReceiver(this);

	@Override
	public void onBackPressed() {
		// adManager is assigned at the end of onCreate and never cleared in this class, so after
		// creation back shows the offer wall; the default back handling is reached only before
		// that.
		if (adManager != null)
			adManager.showOfferWall(this);
		else
			super.onBackPressed();
	}

	// Strips leading and trailing occurrences of c from line.
	String trimChar(String line, char c) {
		// A null line yields an empty string rather than an exception.
		if (line == null)
			return "";

		if (line.length() == 0)
			line = "";

		String formatted = "";
		int sCount = 0, eCount = 0;
		int i = 0;
		while (i < line.length()) {
			if (line.charAt(i) == c)
				sCount++;
			else
				break;
			i++;
		}
		int j = line.length() - 1;
		while (j >= 0) {
			if (line.charAt(j) == c)
				eCount++;
			else
				break;
			j--;
		}
		// When line is empty or made only of c, sCount equals the length and the empty string is
		// returned. Otherwise, for "\nALL\n\n" with c as '\n', sCount 1 and eCount 2 give
		// substring(1, 4), which is "ALL".
		if (sCount == line.length())
			return formatted;
		formatted = line.substring(sCount, line.length() - eCount);
		return formatted;
	}

	// Removes every occurrence of c from line.
	String removeChar(String line, char c) {
		return line.replace(String.valueOf(c), "");
	}

	void checkNews() {
		SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Read before loading so the listener can compare incoming news numbers; NewsLoadListener
		// writes the same key.
		lastNewsNumber = sharedPrefs.getString("LastSuitCamNewsNo", null);
		NewsLoader news = new NewsLoader(this, new NewsLoadListener(this), target);
		news.load();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		if (adManager != null) {
			adManager.restartBanner();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String myAppKey = "YOUR_MOBILECORE_DEV_HASH";
		MobileCore.init(this, myAppKey,
				LOG_TYPE.DEBUG, AD_UNITS.OFFERWALL, AD_UNITS.SLIDER);
		MobileCore.getSlider().setContentViewWithSlider(this,
				R.layout.activity_main);
		this.registerReceiver(adReceiver, new IntentFilter(
				"com.ironsource.mcslidermenu.MCWidgetCallbackAction"));

		this.camButton = (Button) findViewById(R.id.camButt);
		this.aboutButton = (ImageButton) findViewById(R.id.aboutButt);
		this.rateButton = (ImageButton) findViewById(R.id.rateButt);
		this.camButton.setOnClickListener(new OpenCameraListener(this));
		this.aboutButton.setOnClickListener(new OpenAboutListener(this));
		this.rateButton.setOnClickListener(new RateAppListener(this));
		AdBlockResult adDet = new AdBlockResult();
		AdBlockDetector ab = new AdBlockDetector(this);
		if (ab.detect(adDet)) {
			Log.w("ADBLOCK", "Ads blocked, method=" + adDet.method + " details="
					+ adDet.details + " : " + adDet.description);
			AdBlockDialog adDialog = new AdBlockDialog(this, adDet, new AdblockResultListener(
					this, adDet));
			adDialog.show();
		}
		if (!newsChecked) {
			checkNews();
			newsChecked = true;
		}
		AppRater appRater = new AppRater(this);

		appRater.setDaysUntilPrompt(0);
		appRater.setLaunchesUntilPrompt(5);
		appRater.setTexts("Rate Us!",
						"Thanks for using our app. Please rate this app to keep us making new free app!",
						"RATE NOW", "Later", "No");

		appRater.setMarketUrl("https://play.google.com/store/apps/details?id="
				+ getApplicationContext().getPackageName());
		appRater.setPreferenceKeys(getApplicationContext().getPackageName(),
				"flag_dont_show", "launch_count", "first_launch_time");

		// Called after all setters, so the prompt settings are in place when the launch is
		// recorded.
		appRater.appLaunched();
		adManager = new AdManager(this, this.findViewById(R.id.adcontent));
		adManager.loadAppnextFallback();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(adReceiver);
		if (adManager != null)
			adManager.destroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adManager != null)
			adManager.pauseBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adManager != null)
			adManager.refreshBanner();
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (adManager != null)
			adManager.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adManager != null)
			adManager.onPause();
	}
}
