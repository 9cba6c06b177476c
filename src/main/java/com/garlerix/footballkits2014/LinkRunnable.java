/*
 * Cleans the URL with the activity's removeChar and the newline character, parses it and starts an
 * ACTION_VIEW intent. Any exception, such as no activity that can handle the URI, is swallowed.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.net.Uri;

class LinkRunnable implements Runnable {
	final LinkListener listener;
	private final String url;

	LinkRunnable(LinkListener listener, String url) {
		super();
		this.listener = listener;
		this.url = url;
	}

	@Override
	public void run() {
		try {
			Intent intent;
			String newUrl = listener.owner.activity.removeChar(url, '\n');
			Uri uri = Uri.parse(newUrl);
			intent = new Intent(Intent.ACTION_VIEW, uri);
			listener.owner.activity.startActivity(intent);
		} catch (Exception e) {
		}
	}
}
