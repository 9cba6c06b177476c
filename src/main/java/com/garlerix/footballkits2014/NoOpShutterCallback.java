/*
 * Shutter callback with an empty handler, so the shutter event does nothing.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;

class NoOpShutterCallback implements Camera.ShutterCallback {
	final CameraPreview preview;
	NoOpShutterCallback(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onShutter() {
	}

}
