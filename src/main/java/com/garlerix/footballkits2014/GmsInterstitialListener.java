/*
 * Drives the Google interstitial. A loaded ad is marked ready, shown if showInterstitial asked for
 * it, and, when removeAdsOnLoad is set, followed by clearing the banner container. A load failure
 * hands over to loadAppnextFallback.
 */
package com.garlerix.footballkits2014;

import android.util.Log;

class GmsInterstitialListener extends com.google.android.gms.ads.AdListener {
	final AdManager manager;

	GmsInterstitialListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onAdClosed() {

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Log.d("DBG", "Failed Inter ad");
		manager.loadAppnextFallback();

	}

	@Override
	public void onAdLeftApplication() {

	}

	@Override
	public void onAdLoaded() {
		Log.d("DBG", "Received Inter ad");
		manager.interstitialLoaded = true;
		if (manager.showInterstitialWhenReady) {
			manager.interstitial.show();
		}
		if (manager.removeAdsOnLoad) {
			manager.removeAds();
		}
	}

	@Override
	public void onAdOpened() {

	}
}
