/*
 * Views the picture file whose path the PicPreview holds, in whatever app handles images, and
 * starts that app from the PicPreview activity. The path is read on each click.
 */
package com.garlerix.footballkits2014;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Opens the previewed picture file in a gallery app.
 */
class GalleryClickListener implements View.OnClickListener {
	final PicPreview preview;

	GalleryClickListener(PicPreview preview) {
		super();
		this.preview = preview;
	}

	@Override
	public void onClick(View v) {
		Intent viewIntent = new Intent(Intent.ACTION_VIEW);
		viewIntent.setDataAndType(Uri.fromFile(new File(preview.picturePath)),
				"image/*");
		preview.startActivity(viewIntent);
	}
}
