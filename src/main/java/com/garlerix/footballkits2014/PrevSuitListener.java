package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the previous kit. Below 0 it wraps to the last kit image.
 */
class PrevSuitListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	PrevSuitListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.suitIndex--;
		// Checked after the decrement, so index 0 wraps to length - 1. An empty array leaves no
		// valid index.
		if (preview.suitIndex < 0) {
			preview.suitIndex = preview.suitDrawableIds.length - 1;
		}
		preview.suitImage.setImageResource(preview.suitDrawableIds[preview.suitIndex]);
	}
}
