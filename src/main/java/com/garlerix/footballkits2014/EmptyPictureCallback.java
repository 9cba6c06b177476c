/*
 * Picture callback whose handler ignores the delivered bytes and camera.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;

class EmptyPictureCallback implements Camera.PictureCallback {
	final CameraPreview preview;
	EmptyPictureCallback(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
	}
}
