// Stand-in for the Mobfox SDK's banner view (not served here). It serves no ads: every load
// reports "no ad" to its listener on the main looper.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.adsdk.sdk.AdListener;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context, String requestUrl, String publisherId, boolean includeLocation,
			boolean animation) {
		super(context);
	}

	public void setAdspaceWidth(int width) {
	}

	public void setAdspaceHeight(int height) {
	}

	public void setAdspaceStrict(boolean strict) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadNextAd() {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null)
				listener.noAdFound();
		});
	}

	public void pause() {
	}

	public void resume() {
	}
}
