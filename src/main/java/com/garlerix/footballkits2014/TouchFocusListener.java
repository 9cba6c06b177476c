/*
 * Touch listener that starts touch-to-focus when a finger goes down, but only if autofocus is
 * enabled and no focus is running. The focusing flag it sets keeps further touches from stacking
 * requests until the focus callback clears it.
 */
package com.garlerix.footballkits2014;

import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.View;

class TouchFocusListener implements android.view.View.OnTouchListener {
	final CameraPreview preview;
	TouchFocusListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Masking drops the pointer index bits, so only the plain action is compared.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (preview.autoFocusEnabled && !preview.focusing) {
				preview.focused = false;
				preview.focusing = true;
				Camera.Parameters params = preview.preview.camera.getParameters();
				preview.preview.camera.setParameters(params);
				preview.preview.camera.autoFocus(preview.focusCallback);
			}
			break;
		}
		// Returning true consumes every event, so the view keeps receiving the rest of each
		// gesture.
		return true;
	}
}
