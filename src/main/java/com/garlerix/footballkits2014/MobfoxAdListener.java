/*
 * Handles MobFox banner events. A loaded ad makes the container and banner visible and resets the
 * shared failure count; no ad posts a RetryBannerRunnable that switches the slot to a Google
 * banner.
 */
package com.garlerix.footballkits2014;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.adsdk.sdk.Ad;
import com.adsdk.sdk.AdListener;

class MobfoxAdListener implements AdListener {
	final AdManager manager;

	MobfoxAdListener(AdManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void adClicked() {

	}

	@Override
	public void adClosed(Ad ad, boolean completed) {

	}

	@Override
	public void adLoadSucceeded(Ad ad) {
		try {
			if (manager.adContainer != null) {
				manager.adContainer.setVisibility(View.VISIBLE);
			}
			if (manager.mobfoxBanner != null) {
				manager.mobfoxBanner.setVisibility(View.VISIBLE);
			}
			manager.failedLoadCount = 0;
		} catch (Exception ex) {
			// If making the views visible throws, another MobFox ad is requested instead.
			if (manager.mobfoxBanner != null) {
				manager.mobfoxBanner.loadNextAd();
			}
		}
	}

	@Override
	public void adShown(Ad ad, boolean succeeded) {
	}

	@Override
	public void noAdFound() {
		try {
			// Fall back to google adds directly
			Handler handler = new Handler();
			handler.post(new RetryBannerRunnable(this));
		} catch (Exception ex) {
			Log.d("Ads", "NO MOBFOX AD FOUND");
		}
	}
}
