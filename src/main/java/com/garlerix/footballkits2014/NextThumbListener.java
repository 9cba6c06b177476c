package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Steps to the next thumbnail. A null or empty list does nothing, and the last index wraps to 0.
 */
class NextThumbListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextThumbListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		if (preview.thumbPaths == null || preview.thumbPaths.size() == 0)
			return;
		preview.thumbIndex += 1;
		if (preview.thumbIndex >= preview.thumbPaths.size())
			preview.thumbIndex = 0;
		preview.showThumb(preview.thumbPaths.get(preview.thumbIndex));
	}
}
