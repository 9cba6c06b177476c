/*
 * MainActivity registers this receiver for the slider callback action; it reads only the
 * callbackId extra and logs it, and it keeps a reference to the activity.
 */
package com.garlerix.footballkits2014;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class AdEventReceiver extends BroadcastReceiver {

	final MainActivity activity;

	AdEventReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String cb_id = intent.getStringExtra("callbackId");
		Log.d("ADS", "mobileCore cb_id = " + cb_id);

	}
}
