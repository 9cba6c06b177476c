/*
 * Click listener that steps CameraPreview's shortIndex back by one and shows the drawable at that
 * index in shortImage.
 */
package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the previous shorts. With 4 images, index 0 wraps to 3.
 */
class PrevShortListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	PrevShortListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		// Decrementing first turns index 0 into -1, which the check below changes to the last
		// index.
		preview.shortIndex--;
		if (preview.shortIndex < 0) {
			preview.shortIndex = preview.shortDrawableIds.length - 1;
		}
		preview.shortImage.setImageResource(preview.shortDrawableIds[preview.shortIndex]);
	}
}
