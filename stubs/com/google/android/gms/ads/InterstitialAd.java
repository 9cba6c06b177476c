// Stand-in for Google's interstitial ad (not served here). It loads like the banner stand-in, so
// every load reports "no fill" on the main looper to the listener set by then, and nothing is
// ever shown.
package com.google.android.gms.ads;

import android.app.Activity;

public class InterstitialAd {
	private final AdView ad;

	public InterstitialAd(Activity activity) {
		ad = new AdView(activity);
	}

	public void setAdUnitId(String adUnitId) {
		ad.setAdUnitId(adUnitId);
	}

	public void setAdListener(AdListener listener) {
		ad.setAdListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.loadAd(request);
	}

	// Nothing is ever loaded, so there is nothing to show.
	public void show() {
	}
}
