package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the previous kit. With 4 images, index 0 wraps to 3.
 */
class PrevKitListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	PrevKitListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.kitIndex--;
		if (preview.kitIndex < 0) {
			preview.kitIndex = preview.kitImages.length - 1;
		}
		preview.kitView.setImageResource(preview.kitImages[preview.kitIndex]);
	}
}
