package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the previous sleeve. Below 0 it wraps to the last sleeve image.
 */
class PrevSleeveListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	PrevSleeveListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.sleeveIndex--;
		if (preview.sleeveIndex < 0) {
			preview.sleeveIndex = preview.sleeveImages.length - 1;
		}
		preview.sleeveView.setImageResource(preview.sleeveImages[preview.sleeveIndex]);
	}
}
