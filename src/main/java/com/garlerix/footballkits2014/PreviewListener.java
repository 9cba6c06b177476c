/*
 * Callbacks from CameraPreviewView: the chosen preview size with the measured view size, status
 * reports such as the first preview frame, and surface changes after the preview restarts.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;
import android.view.SurfaceHolder;

public interface PreviewListener {
	public void onPreviewSizeChosen(Camera.Size size, int width, int height);

	public void reportStatus(int code, String msg);

	public void onHolderChanged(SurfaceHolder holder, int format, int w, int h);

}
