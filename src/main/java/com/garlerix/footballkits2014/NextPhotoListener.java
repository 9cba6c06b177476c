package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Steps to the next photo. A null or empty list does nothing, and the last index wraps to 0.
 */
class NextPhotoListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextPhotoListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		if (preview.photoPaths == null || preview.photoPaths.size() == 0)
			return;
		preview.photoIndex += 1;
		if (preview.photoIndex >= preview.photoPaths.size())
			preview.photoIndex = 0;
		preview.showPhoto(preview.photoPaths.get(preview.photoIndex));
	}
}
