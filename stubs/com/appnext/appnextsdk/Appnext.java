// Stand-in for the Appnext SDK (not served here). It serves no ads: loading or showing the popup
// reports "no ads" on the main looper, so the popup never opens. f(), a() and b() are the SDK's
// shrunk names for load, show and close.
package com.appnext.appnextsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Appnext {
	private bs noAdsListener;

	public Appnext(Context context) {
	}

	public void setAppID(String appId) {
	}

	public void setAdLoadInterface(bt listener) {
	}

	public void setNoAdsInterface(bs listener) {
		noAdsListener = listener;
	}

	public void setPopupOpenedInterface(bw listener) {
	}

	public void setPopupClickedCallback(bu listener) {
	}

	public void setPopupClosedCallback(bv listener) {
	}

	public void f() {
		final bs listener = noAdsListener;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.a();
		});
	}

	public void a() {
		f();
	}

	// The popup never opens, so there is nothing to close.
	public void b() {
	}
}
