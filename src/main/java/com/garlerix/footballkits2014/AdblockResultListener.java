/*
 * Handles the answer to the ad-block dialog shown from MainActivity: a yes answer asks the system
 * to uninstall the package named in the detection result's details, and any exception from
 * starting that screen is swallowed.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.net.Uri;

import com.adblock.AdBlockDialogListener;
import com.adblock.AdBlockResult;

class AdblockResultListener implements AdBlockDialogListener {
	final MainActivity activity;
	private final AdBlockResult adDet;

	AdblockResultListener(MainActivity activity,
			AdBlockResult adDet) {
		this.activity = activity;
		this.adDet = adDet;
	}

	@Override
	public void onDialogResult(boolean proceed) {
		if (proceed)
			try {
				// Ask the system to uninstall the detected ad blocker.
				final String packageName = adDet.details;
				Intent uninstallIntent = new Intent(
						Intent.ACTION_DELETE,
						Uri.fromParts("package", packageName, null));
				activity.startActivity(uninstallIntent);
			} catch (Exception ex) {
			}
		// Reached for both answers and after a swallowed start failure, so the activity always
		// closes here.
		activity.finish();
	}
}
