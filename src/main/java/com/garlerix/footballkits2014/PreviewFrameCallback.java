/*
 * Registered as a one-shot preview callback when the surface is created; on the first frame it
 * reports status code 0 with no message.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;

class PreviewFrameCallback implements Camera.PreviewCallback {
	final CameraPreviewView view;

	PreviewFrameCallback(CameraPreviewView view) {
		super();
		this.view = view;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		view.callbacks.reportStatus(0, null);
	}
}
