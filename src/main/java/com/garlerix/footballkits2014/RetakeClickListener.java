/*
 * Starts CameraPreview for a new shot and finishes the current preview activity, so going back
 * does not return to the old picture.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.view.View;

class RetakeClickListener implements View.OnClickListener {
	final PicPreview preview;

	RetakeClickListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(View v) {
		// retake picture
		Intent returnIntent = new Intent(preview, CameraPreview.class);
		preview.startActivity(returnIntent);
		preview.finish();
	}
}
