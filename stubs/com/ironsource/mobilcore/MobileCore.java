// Stand-in for the MobileCore ad SDK (not served here). It serves no ads: the slider only sets
// the content view, and the offer wall, having no offers, reports its close at once.
package com.ironsource.mobilcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MobileCore {
	public enum LOG_TYPE {
		DEBUG, PRODUCTION
	}

	public enum AD_UNITS {
		OFFERWALL, SLIDER
	}

	private static final Slider slider = new Slider();

	public static void init(Activity activity, String devHash, LOG_TYPE logType,
			AD_UNITS... units) {
	}

	public static Slider getSlider() {
		return slider;
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		new Handler(Looper.getMainLooper()).post(() -> {
			callback.onConfirmation(CallbackResponse.TYPE.OFFERWALL_CLOSED);
		});
	}

	// The offer wall never has offers here, so it never becomes ready.
	public static void setOfferwallReadyListener(OnReadyListener listener) {
	}
}
