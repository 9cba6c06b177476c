/*
 * Click listener that forwards presses to CameraPreview.switchCamera.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class SwitchCameraListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	SwitchCameraListener(CameraPreview preview){
		this.preview = preview;
	}	
	@Override
	public void onClick(View v) {
		preview.switchCamera();
	}
}
