/*
 * On confirmation, deletes the file at the preview's picturePath if it exists, then dismisses the
 * dialog and finishes the preview; a failed delete still closes the preview.
 */
package com.garlerix.footballkits2014;

import android.content.DialogInterface;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final PicPreview preview;

	DeleteConfirmListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		File pictureFile = new File(preview.picturePath);
		if (pictureFile.exists()) {
			pictureFile.delete();
		}
		dialog.dismiss();
		preview.finish();
	}
}
