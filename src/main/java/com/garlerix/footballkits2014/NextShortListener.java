package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the next shorts. Wraps with modulo, so with 4 images index 3 goes to 0.
 */
class NextShortListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextShortListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.shortIndex++;
		// Needs at least one image, because the modulo divides by the array length.
		preview.shortIndex = preview.shortIndex % preview.shortDrawableIds.length;
		preview.shortImage.setImageResource(preview.shortDrawableIds[preview.shortIndex]);
	}
}
