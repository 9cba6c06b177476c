/*
 * Load callback for the fallback Appnext setup; it only logs and does not set appnextAdLoaded,
 * unlike AppnextAdLoadListener.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bt;

class AppnextAdLoadLogger implements bt {
	final AdManager manager;

	AppnextAdLoadLogger(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext on ad load");
	}
}
