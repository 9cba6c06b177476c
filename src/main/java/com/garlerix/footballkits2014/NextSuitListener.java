package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Moves to the next kit. Modulo wraps the last index back to 0.
 */
class NextSuitListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextSuitListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		preview.suitIndex++;
		// Needs a non-empty array, because the modulo divides by its length. With 4 kits, index 3
		// goes to 0.
		preview.suitIndex = preview.suitIndex % preview.suitDrawableIds.length;
		preview.suitImage.setImageResource(preview.suitDrawableIds[preview.suitIndex]);
	}
}
