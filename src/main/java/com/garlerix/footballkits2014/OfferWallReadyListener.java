/*
 * Ready listener that showOfferWall() registers after requesting the wall; it logs each ready
 * notice and ignores which ad unit is ready.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

import com.ironsource.mobilcore.MobileCore;
import com.ironsource.mobilcore.OnReadyListener;

class OfferWallReadyListener implements OnReadyListener {
	final AdManager manager;

	OfferWallReadyListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onReady(MobileCore.AD_UNITS unit) {
		Log.d("ADS", "MobileCore onOfferWallReady");
	}
}
