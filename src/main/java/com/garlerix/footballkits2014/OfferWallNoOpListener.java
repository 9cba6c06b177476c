/*
 * Offer wall callback for showOfferWall(); it ignores every confirmation, so the current activity
 * stays open.
 */
package com.garlerix.footballkits2014;

import com.ironsource.mobilcore.CallbackResponse;

class OfferWallNoOpListener implements CallbackResponse {
	final AdManager manager;

	OfferWallNoOpListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onConfirmation(CallbackResponse.TYPE type) {
	}
}
