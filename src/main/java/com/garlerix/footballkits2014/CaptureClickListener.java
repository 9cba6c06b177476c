/*
 * Click listener that forwards a capture button press to CameraPreview.takePicture.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class CaptureClickListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	CaptureClickListener(CameraPreview preview){
		this.preview = preview;
	}	
	@Override
	public void onClick(View v) {
		preview.takePicture();
	}
}
