/*
 * Adds no handling of its own, so whatever data arrives, even null or empty, reaches
 * saveCapturedImage unchanged along with the camera.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;

/**
 * Passes the captured bytes to CameraPreview.saveCapturedImage.
 */
class PictureSaveCallback implements Camera.PictureCallback {
	final CameraPreview preview;
	PictureSaveCallback(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		preview.saveCapturedImage(data, camera);
	}
}
