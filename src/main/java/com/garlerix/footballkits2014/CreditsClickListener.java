/*
 * Opens a new CreditsDialog with the about dialog's context, then dismisses the about dialog.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class CreditsClickListener implements View.OnClickListener {
	final AboutDialog dialog;

	CreditsClickListener(AboutDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		new CreditsDialog(dialog.context).show();
		dialog.dismiss();
	}
}
