/*
 * Dialog button handler that only dismisses the dialog and leaves the preview activity open.
 */
package com.garlerix.footballkits2014;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {

	final PicPreview preview;

	DismissListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
