/*
 * Click handler that does nothing; the preview reference is only stored.
 */
package com.garlerix.footballkits2014;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
	final PicPreview preview;

	NoOpClickListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(View v) {
		// no operation
	}

}
