/*
 * Click listener that starts the CameraPreview activity with an explicit intent that carries no
 * extras.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.view.View;

class OpenCameraListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	OpenCameraListener(MainActivity activity){
		this.activity=activity;
	}	
	@Override
	public void onClick(View v) {

		Intent intent = new Intent(activity, CameraPreview.class);
		activity.startActivity(intent);
	}
}
