// Stand-in for the ad-blocker check library (not served here). It tells the user which
// ad-blocking app was found and answers true for uninstall, false otherwise.
package com.adblock;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class AdBlockDialog implements DialogInterface.OnClickListener {
	private final Context context;
	private final AdBlockResult result;
	private final AdBlockDialogListener listener;

	public AdBlockDialog(Context context, AdBlockResult result, AdBlockDialogListener listener) {
		this.context = context;
		this.result = result;
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(context).setTitle("Ad blocker found")
				.setMessage(result.description + ": " + result.details
						+ ". This free app lives on its ads: please uninstall it.")
				.setCancelable(false).setPositiveButton("Uninstall", this)
				.setNegativeButton("Close", this).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.onDialogResult(which == DialogInterface.BUTTON_POSITIVE);
	}
}
