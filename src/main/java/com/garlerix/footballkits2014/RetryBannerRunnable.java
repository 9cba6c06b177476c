/*
 * Calls loadGmsBanner on the manager, switching the banner slot to Google after MobFox finds no
 * ad.
 */
package com.garlerix.footballkits2014;

class RetryBannerRunnable implements Runnable {
	final MobfoxAdListener listener;

	RetryBannerRunnable(MobfoxAdListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.manager.loadGmsBanner();
	}
}
