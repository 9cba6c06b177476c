package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the next sleeve. Modulo wraps the last index back to 0.
 */
class NextSleeveListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextSleeveListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.sleeveIndex++;
		preview.sleeveIndex = preview.sleeveIndex % preview.sleeveImages.length;
		preview.sleeveView.setImageResource(preview.sleeveImages[preview.sleeveIndex]);
	}
}
