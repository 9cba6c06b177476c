/*
 * Sends the picture at the PicPreview's path through an ACTION_SEND intent typed as JPEG. The
 * intent is wrapped in a chooser titled Share, so the user picks the receiving app on each click.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Shares the previewed picture file with any app that takes a JPEG.
 */
class ShareClickListener implements View.OnClickListener {
	final PicPreview preview;

	ShareClickListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("image/jpeg");
		shareIntent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(new File(preview.picturePath)));
		preview.startActivity(Intent.createChooser(shareIntent, "Share"));
	}
}
