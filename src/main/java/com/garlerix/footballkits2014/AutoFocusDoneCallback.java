/*
 * Autofocus callback that clears CameraPreview's focusing flag and sets focused whatever the
 * result, so TouchFocusListener can start another focus.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;

class AutoFocusDoneCallback implements Camera.AutoFocusCallback {
	final CameraPreview preview;
	AutoFocusDoneCallback(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		preview.focusing = false;
		preview.focused = true;
	}
}
