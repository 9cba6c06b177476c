/*
 * Click listener that opens the store listing for the installed package through an ACTION_VIEW
 * intent; AboutDialog's vote link builds the same URL.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	RateAppListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		String pkg = activity.getPackageName();
		Uri uri = Uri.parse("https://market.android.com/details?id=" + pkg);
		Intent myIntent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(myIntent);		
	}
}
