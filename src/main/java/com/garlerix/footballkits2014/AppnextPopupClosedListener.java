/*
 * Clears appnextPopupOpen when the primary Appnext popup closes, so showOfferWall(Activity) goes
 * back to opening the offer wall.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bv;

class AppnextPopupClosedListener implements bv {
	final AdManager manager;

	AppnextPopupClosedListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext popup closed");
		manager.appnextPopupOpen = false;
	}
}
