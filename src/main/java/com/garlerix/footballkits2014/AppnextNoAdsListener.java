/*
 * No-ads callback for the primary Appnext load; it only logs and does not change appnextAdLoaded,
 * so showInterstitial skips Appnext.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bs;

class AppnextNoAdsListener implements bs {
	final AdManager manager;

	AppnextNoAdsListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext no ads");
	}
}
