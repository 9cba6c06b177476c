/*
 * Receives preview events for CameraPreview: it stores the chosen preview size, routes status
 * reports by type, and passes surface changes on to onSurfaceChanged.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;
import android.view.SurfaceHolder;

class PreviewCallbacks implements PreviewListener {

	final CameraPreview preview;
	PreviewCallbacks(CameraPreview preview){
		this.preview = preview;
	}	
	@Override
	public void onPreviewSizeChosen(Camera.Size size, int width,
			int height) {
		preview.previewSize = size;
	}

	@Override
	public void reportStatus(int type, String message) {
		// Type 1 stores the message in errorMessage and shows dialog 2, type 0 loads the camera
		// parameters, and any other type is ignored.
		switch (type) {
		case 1:
			preview.errorMessage = message;
			preview.showDialog(2);
			break;
		case 0:
			preview.loadCameraParameters();
			break;
		}
		
	}

	@Override
	public void onHolderChanged(SurfaceHolder holder, int format, int width,
			int height) {
		
		preview.onSurfaceChanged();	
	}
}
