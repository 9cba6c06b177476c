package com.garlerix.footballkits2014;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The surface that shows the camera preview inside CameraPreviewView.
 */
class PreviewSurfaceView extends SurfaceView {
	/**
	 * There is only a Context constructor, so this view is built in code and cannot be inflated
	 * from XML.
	 */
	PreviewSurfaceView(Context context) {
		super(context);
	}
}
