/*
 * On each click, shows the preview's managed dialog for the value dialogId holds at that moment.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
	final PicPreview preview;

	ShowDialogClickListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(View v) {
		preview.showDialog(preview.dialogId);
	}

}
