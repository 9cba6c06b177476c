/*
 * Offer wall callback used by showOfferWall(Activity): a confirmation of any type finishes the
 * activity that opened the wall.
 */
package com.garlerix.footballkits2014;

import android.app.Activity;

import com.ironsource.mobilcore.CallbackResponse;

class OfferWallCloseListener implements CallbackResponse {
	final AdManager manager;
	private final Activity activity;

	OfferWallCloseListener(AdManager manager, Activity activity) {
		super();
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void onConfirmation(CallbackResponse.TYPE type) {
		activity.finish();
	}
}
