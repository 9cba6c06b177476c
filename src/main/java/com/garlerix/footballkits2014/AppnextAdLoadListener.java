/*
 * Marks the manager's Appnext ad as loaded when the primary Appnext load completes, so
 * showInterstitial can show it.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bt;

class AppnextAdLoadListener implements bt {
	final AdManager manager;

	AppnextAdLoadListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext on ad load");
		manager.appnextAdLoaded = true;
	}
}
