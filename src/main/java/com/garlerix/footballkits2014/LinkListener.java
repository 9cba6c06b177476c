/*
 * Posts each opened link to a Handler on the calling thread's looper, so LinkRunnable starts the
 * view intent later; the calling thread must have a looper.
 */
package com.garlerix.footballkits2014;

import android.os.Handler;

import com.garlerix.common.OnLinkListener;

class LinkListener implements OnLinkListener {
	final NewsLoadListener owner;

	LinkListener(NewsLoadListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void openLink(String url) {
		Handler handler = new Handler();
		handler.post(new LinkRunnable(this, url));
	}

}
