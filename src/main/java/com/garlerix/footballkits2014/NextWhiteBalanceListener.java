package com.garlerix.footballkits2014;

import android.view.View;

/**
 * Steps to the next white balance mode. A null or empty list does nothing, and the last index
 * wraps to 0.
 */
class NextWhiteBalanceListener implements android.view.View.OnClickListener {
	final CameraPreview preview;
	NextWhiteBalanceListener(CameraPreview preview){
		this.preview = preview;
	}
	@Override
	public void onClick(View v) {
		if (preview.whiteBalanceModes == null || preview.whiteBalanceModes.size() == 0)
			return;
		// Advance, then wrap. With three modes, index 2 returns to 0, so repeated clicks cycle
		// every mode in list order.
		preview.whiteBalanceIndex += 1;
		if (preview.whiteBalanceIndex >= preview.whiteBalanceModes.size())
			preview.whiteBalanceIndex = 0;
		preview.applyWhiteBalance(preview.whiteBalanceModes.get(preview.whiteBalanceIndex));
	}
}
