/*
 * Popup-click callback for the fallback Appnext setup; it only logs and changes no state on the
 * manager.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.appnext.appnextsdk.bu;

class AppnextPopupClickedFallbackListener implements bu {
	final AdManager manager;

	AppnextPopupClickedFallbackListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void a() {
		Log.v("ADS", "appnext popup clicked");

	}
}
