/*
 * Sets appnextPopupOpen when the primary Appnext popup opens; while it is set,
 * showOfferWall(Activity) calls appnext.b() instead of the offer wall.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bw;

class AppnextPopupOpenedListener implements bw {
	final AdManager manager;

	AppnextPopupOpenedListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext popup opened");
		manager.appnextPopupOpen = true;
	}
}
