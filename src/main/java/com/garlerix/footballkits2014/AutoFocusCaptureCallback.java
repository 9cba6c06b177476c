/*
 * Autofocus callback that takes the picture once focusing ends, passing CameraPreview's shutter,
 * raw and JPEG callbacks. The success flag is not checked, so a failed focus still captures, and
 * any exception from takePicture is shown as a short toast.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;
import android.widget.Toast;

class AutoFocusCaptureCallback implements Camera.AutoFocusCallback {
	final CameraPreview preview;
	AutoFocusCaptureCallback(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onAutoFocus(boolean success, Camera camera) {

		try {
			preview.preview.camera.takePicture(preview.shutterCallback,
					preview.rawPictureCallback, preview.jpegCallback);
		} catch (RuntimeException ex) {
			Toast.makeText(preview, ex.getMessage(), Toast.LENGTH_SHORT).show();
		} catch (Exception ex) {
			Toast.makeText(preview, ex.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}
}
