package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Steps to the next flash mode. A null or empty list does nothing, and the last index wraps to 0.
 */
class NextFlashModeListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextFlashModeListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		if (preview.flashModes == null || preview.flashModes.size() == 0)
			return;
		// Advance, then wrap. With 3 modes, index 2 goes to 0. The mode is applied only once the
		// index is in range.
		preview.flashIndex += 1;
		if (preview.flashIndex >= preview.flashModes.size())
			preview.flashIndex = 0;
		preview.applyFlashMode(preview.flashModes.get(preview.flashIndex));
	}
}
