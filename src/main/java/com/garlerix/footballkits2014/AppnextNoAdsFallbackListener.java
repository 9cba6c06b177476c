/*
 * When the fallback Appnext request finds no ads, this opens the MobileCore offer wall, the last
 * step of the interstitial fallback chain.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bs;

class AppnextNoAdsFallbackListener implements bs {
	final AdManager manager;

	AppnextNoAdsFallbackListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext no ads");
		manager.showOfferWall();
	}
}
