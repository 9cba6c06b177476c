/*
 * Runs the app's ads across several SDKs: a MobFox banner built in the constructor, a Google
 * banner used when MobFox finds no ad, a Google interstitial, Appnext popups and a MobileCore
 * offer wall. Shared state lives in package-visible fields that the separate listener classes read
 * and write, such as appnextAdLoaded, appnextPopupOpen, interstitialLoaded and failedLoadCount.
 * Failures pass down a chain: MobFox with no ad leads to loadGmsBanner, and a failed Google
 * interstitial leads to loadAppnextFallback, whose no-ads callback opens the offer wall. Most SDK
 * calls sit in try blocks that swallow exceptions, so a failure leaves fields as they were.
 */
package com.garlerix.footballkits2014;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;

import com.adsdk.sdk.AdListener;
import com.appnext.appnextsdk.Appnext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ironsource.mobilcore.MobileCore;

public class AdManager {
	private Context context;
	/**
	 * Static, so it is shared by every instance; each constructor call reloads it from the
	 * ADS_ROUND preference.
	 */
	private static int roundCount = 0;

	AdView gmsBanner;

	RelativeLayout adContainer = null;
	com.adsdk.sdk.banner.AdView mobfoxBanner = null;

	InterstitialAd interstitial = null;
	AdRequest adRequest = null;
	LocationListener locationListener = null;
	Location location = null;
	LocationManager locationManager = null;

	/**
	 * Shared by the Google banner and MobFox listeners: a success resets it to 0, and the Google
	 * banner retries only while it is below 1.
	 */
	int failedLoadCount = 0;
	boolean bannerLoaded = false;
	boolean interstitialLoaded = false;
	/**
	 * Set when showInterstitial has to request an ad; GmsInterstitialListener shows the
	 * interstitial on load while this is true.
	 */
	boolean showInterstitialWhenReady = false;
	AsyncTask pendingTask = null;
	boolean removeAdsOnLoad = false;

	Appnext appnext = null;
	/**
	 * Set and cleared by the Appnext popup opened and closed listeners; showOfferWall(Activity)
	 * checks it.
	 */
	boolean appnextPopupOpen = false;
	boolean appnextAdLoaded = false;

	private final String appnextAppId = "YOUR_APPNEXT_APP_ID";
	private final String gmsBannerUnitId = "YOUR_ADMOB_BANNER_UNIT_ID";
	private final String gmsInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	private final String mobfoxAdspaceKey = "YOUR_MOBFOX_PUBLISHER_ID";

	/**
	 * These listeners are created during field initialisation, before the constructor body runs,
	 * and each keeps this manager.
	 */
	AdListener mobfoxListener = new MobfoxAdListener(this);

	com.google.android.gms.ads.AdListener gmsBannerListener = new GmsBannerListener(
			this);

	private com.google.android.gms.ads.AdListener gmsInterstitialListener = new GmsInterstitialListener(
			this);

	public AdManager(Context context, View containerView) {
		this.context = context;
		// containerView must be a RelativeLayout or null; any other view type throws
		// ClassCastException out of the constructor.
		adContainer = (RelativeLayout) containerView;
		setupMobfoxBanner();
		if (!appnextAdLoaded) {
			loadAppnextAd();
		}
		SharedPreferences prefs = context.getSharedPreferences("ADS_PARAM",
				Context.MODE_PRIVATE);
		roundCount = prefs.getInt("ADS_ROUND", 0);
	}

	/**
	 * The banner starts GONE and only becomes visible when MobfoxAdListener reports a loaded ad.
	 * If the AdView constructor throws, mobfoxBanner stays null, which the other banner methods
	 * check for.
	 */
	private void setupMobfoxBanner() {
		try {
			mobfoxBanner = new com.adsdk.sdk.banner.AdView(this.context,
					"http://my.mobfox.com/request.php", mobfoxAdspaceKey,
					true, true);
			mobfoxBanner.setAdspaceWidth(320);
			mobfoxBanner.setAdspaceHeight(50);
			mobfoxBanner.setAdspaceStrict(false);
			mobfoxBanner.setAdListener(mobfoxListener);
			mobfoxBanner.setVisibility(View.GONE);
			if (adContainer != null)
				adContainer.addView(mobfoxBanner);
		} catch (Exception ex) {
		}
	}

	/**
	 * Returns null if building the request throws; callers pass the result straight to loadAd.
	 */
	AdRequest buildAdRequest(boolean basic, boolean useLocation) {
		AdRequest request = null;

		try {
			// real ads
			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

			adRequestBuilder.setGender(AdRequest.GENDER_FEMALE);

			request = adRequestBuilder.build();

		} catch (Exception ex) {
		}

		return request;
	}

	/**
	 * context must be an Activity; otherwise the cast throws and the catch drops the call.
	 */
	public void showOfferWall() {
		try {
			MobileCore.showOfferWall((Activity) context,
					new OfferWallNoOpListener(this));
			MobileCore
					.setOfferwallReadyListener(new OfferWallReadyListener(this));
		} catch (Exception ex) {
		}
	}

	/**
	 * While an Appnext popup is open this calls appnext.b() instead; otherwise it opens the offer
	 * wall, and any confirmation from it finishes the given activity.
	 */
	public void showOfferWall(Activity activity) {
		try {
			if (appnextPopupOpen)
				appnext.b();
			else {
				MobileCore.showOfferWall(activity, new OfferWallCloseListener(
						this, activity));
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Picks the first ready source: a loaded Google interstitial, then a loaded Appnext ad unless
	 * dontLoadAppnext is true. On a first call with nothing loaded, it sets
	 * showInterstitialWhenReady and requests a new interstitial, which GmsInterstitialListener
	 * shows when it loads.
	 */
	void showInterstitial(boolean dontLoadAppnext) {
		if (interstitialLoaded) {
			// Show Google adds if earlier loaded and available
			interstitial.show();
		} else if (!dontLoadAppnext && appnextAdLoaded) {
			// Show AppNext ad if loaded.
			appnextAdLoaded = false;
			appnext.a();
		} else {
			// Fall back for first time or if both aren't available
			showInterstitialWhenReady = true;
			loadGmsInterstitial();
		}
	}

	/**
	 * Reuses one Appnext instance. loadAppnextFallback replaces these listeners on the same
	 * instance, so the callbacks that fire are those of whichever method ran last.
	 */
	public void loadAppnextAd() {
		if (appnext == null) {
			appnext = new Appnext(this.context);
		}
		appnext.setAppID(appnextAppId);
		appnext.setAdLoadInterface(new AppnextAdLoadListener(this));
		appnext.setNoAdsInterface(new AppnextNoAdsListener(this));
		appnext.setPopupOpenedInterface(new AppnextPopupOpenedListener(this));
		appnext.setPopupClickedCallback(new AppnextPopupClickedListener(this));
		appnext.setPopupClosedCallback(new AppnextPopupClosedListener(this));
		appnext.f();
	}

	/**
	 * Unlike loadAppnextAd, these listeners never set appnextAdLoaded, and a no-ads result opens
	 * the offer wall.
	 */
	public void loadAppnextFallback() {
		// called if Google adds do not load on a device for some reason
		if (appnext == null) {
			appnext = new Appnext(this.context);
		}
		appnext.setAppID(appnextAppId);
		appnext.setAdLoadInterface(new AppnextAdLoadLogger(this));
		appnext.setNoAdsInterface(new AppnextNoAdsFallbackListener(this));
		appnext.setPopupOpenedInterface(new AppnextPopupOpenedFallbackListener(
				this));
		appnext.setPopupClickedCallback(new AppnextPopupClickedFallbackListener(
				this));
		appnext.setPopupClosedCallback(new AppnextPopupClosedFallbackListener(
				this));
		appnext.a();
	}

	/**
	 * Removes every child of the container, the MobFox or Google banner alike.
	 */
	public void removeAds() {
		// finally hide the banner
		try {
			if (adContainer != null) {
				adContainer.removeAllViews();
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Clearing the container first drops a Google banner if one replaced MobFox. The next MobFox
	 * ad is still requested when there is no container.
	 */
	public void refreshBanner() {
		try {
			if (adContainer != null) {
				adContainer.removeAllViews();
			}
			if (mobfoxBanner != null) {
				if (adContainer != null) {
					adContainer.addView(mobfoxBanner);
				}
				mobfoxBanner.loadNextAd();
			}
		} catch (Exception ex) {
		}
	}

	public void pauseBanner() {
		try {
			if (mobfoxBanner != null) {
				mobfoxBanner.pause();
			}
			System.gc();
		} catch (Exception ex) {
		}
	}

	/**
	 * Afterwards context and appnext are null, so the instance must not be reused. removeUpdates
	 * assumes locationManager is set whenever locationListener is.
	 */
	public void destroy() {
		if (pendingTask != null) {
			pendingTask.cancel(true);
		}
		if (gmsBanner != null) {
			gmsBanner.destroy();
		}
		gmsBanner = null;
		adRequest = null;
		if (location != null) {
			location.reset();
		}
		if (mobfoxBanner != null) {
			mobfoxBanner.pause();
			mobfoxBanner = null;
		}

		location = null;
		if (locationListener != null) {
			locationManager.removeUpdates(locationListener);
		}
		locationListener = null;
		locationManager = null;
		context = null;
		appnext = null;
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void restartBanner() {
		if (mobfoxBanner != null) {
			mobfoxBanner.pause();
			mobfoxBanner.resume();
		}
	}

	/**
	 * Replaces the container's contents with a new SMART_BANNER Google AdView. The listener is
	 * attached before loadAd, so GmsBannerListener receives this load's result.
	 */
	void loadGmsBanner() {
		try {
			if (adContainer != null) {
				adContainer.removeAllViews();
				gmsBanner = new AdView((Activity) context);
				gmsBanner.setAdUnitId(gmsBannerUnitId);
				gmsBanner.setAdSize(AdSize.SMART_BANNER);
				adContainer.addView(gmsBanner);
				gmsBanner.setAdListener(gmsBannerListener);
				gmsBanner.loadAd(buildAdRequest(true, false));
			}
		} catch (Exception ex) {
		}
	}

	/**
	 * Each call replaces the previous interstitial, and interstitialLoaded stays false until
	 * GmsInterstitialListener.onAdLoaded sets it.
	 */
	void loadGmsInterstitial() {
		try {
			interstitial = new InterstitialAd((Activity) context);
			interstitial.setAdUnitId(gmsInterstitialUnitId);
			interstitial.loadAd(buildAdRequest(true, true));
			interstitial.setAdListener(gmsInterstitialListener);
			interstitialLoaded = false;
		} catch (Exception ex) {
		}
	}
}
