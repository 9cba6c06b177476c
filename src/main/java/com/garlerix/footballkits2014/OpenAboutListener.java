/*
 * Click listener that builds a new AboutDialog on each press and shows it over MainActivity.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class OpenAboutListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	OpenAboutListener(MainActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		
		AboutDialog abtDg = new AboutDialog(activity);
		abtDg.show();
	}
}
