/*
 * Popup-click callback for the primary Appnext setup; it only logs and changes no state on the
 * manager.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bu;

class AppnextPopupClickedListener implements bu {
	final AdManager manager;

	AppnextPopupClickedListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext popup clicked");

	}
}
