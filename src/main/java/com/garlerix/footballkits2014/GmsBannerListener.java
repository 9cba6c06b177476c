/*
 * Handles Google banner load results: a failure retries with a fresh request, and a success resets
 * the shared failure count and shows the container.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class GmsBannerListener extends com.google.android.gms.ads.AdListener {
	final AdManager manager;

	GmsBannerListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onAdClosed() {
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		try {
			// retry a fresh one
			if (manager.failedLoadCount < 1) {
				manager.gmsBanner.loadAd(manager.buildAdRequest(false, false));
			}
			manager.failedLoadCount++;
		} catch (Exception ex) {
		}
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	public void onAdLoaded() {
		manager.failedLoadCount = 0;
		if (manager.adContainer != null) {
			manager.adContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onAdOpened() {
	}
}
