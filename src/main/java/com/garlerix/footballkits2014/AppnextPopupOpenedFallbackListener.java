/*
 * Sets appnextPopupOpen when the fallback Appnext popup opens; while it is set,
 * showOfferWall(Activity) calls appnext.b() instead of the offer wall.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bw;

class AppnextPopupOpenedFallbackListener implements bw {
	final AdManager manager;

	AppnextPopupOpenedFallbackListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext popup opened");
		manager.appnextPopupOpen = true;
	}
}
