/*
 * Full-screen activity that shows a saved photo whose path arrives in the img_path extra, decoded
 * at reduced size to limit memory. Its buttons hand off to listeners that retake, confirm deletion
 * through dialog 0 built in onCreateDialog, share, open the gallery, or do nothing. An AdManager
 * banner is created last in onCreate and follows the lifecycle, and onDestroy detaches views,
 * recycles the bitmap and drops references.
 */
package com.garlerix.footballkits2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

public class PicPreview extends Activity {

	private ImageView pictureView, galleryButton, folderButton;
	private ImageButton cameraButton, trashButton, shareButton;
	/**
	 * Stays an empty string when no bundle or path extra is given, and the save toast then shows
	 * it as is.
	 */
	String picturePath = "";
	private String cameraMode = "";
	private MediaPlayer mediaPlayer = null;

	/**
	 * A compile-time constant, which lets it serve as a case label in onCreateDialog.
	 */
	final int dialogId = 0;
	Bitmap bitmap = null;
	AdManager adManager = null;
	boolean busy = false;

	/**
	 * Walks the view tree depth first, unhooking each background drawable's callback so it no
	 * longer refers to its view, then empties each group.
	 */
	private void recycleViews(View view) {

		if (view.getBackground() != null)
			view.getBackground().setCallback(null);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
				recycleViews(((ViewGroup) view).getChildAt(i));
			}

			// AdapterView subclasses throw UnsupportedOperationException from removeAllViews, so
			// that failure is ignored and the walk goes on.
			try {
				((ViewGroup) view).removeAllViews();
			} catch (UnsupportedOperationException e) {
			}
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		if (adManager != null) {
			adManager.restartBanner();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.pic_preview);

		this.pictureView = (ImageView) this.findViewById(R.id.pic_preview);
		this.cameraButton = (ImageButton) this
				.findViewById(R.id.camera_butt);
		this.trashButton = (ImageButton) this.findViewById(R.id.trash_butt);
		this.shareButton = (ImageButton) this.findViewById(R.id.share_butt);
		this.galleryButton = (ImageButton) this
				.findViewById(R.id.gallery_butt);
		this.folderButton = (ImageButton) this.findViewById(R.id.folder_butt);
		cameraButton.setOnClickListener(new RetakeClickListener(this));
		trashButton.setOnClickListener(new ShowDialogClickListener(this));
		shareButton.setOnClickListener(new ShareClickListener(this));
		galleryButton.setOnClickListener(new GalleryClickListener(this));
		folderButton.setOnClickListener(new NoOpClickListener(this));
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {

			if (bundle.getString("img_path") != null) {
				this.picturePath = bundle.getString("img_path");
				BitmapFactory.Options options = new BitmapFactory.Options();
				// Reads only the image dimensions into options, without allocating pixels.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(picturePath, options);
				int w = options.outWidth;
				int h = options.outHeight;
				// Example: a 4000x3000 photo (12,000,000 pixels) halves to 2000x1500 and then to
				// 1000x750, which is 750,000 pixels, leaving scale at 4.
				int scale = 1;
				// Downsample until the picture has at most 1024x768 pixels.
				while (w * h > 786432) {
					w /= 2;
					h /= 2;
					scale *= 2;
				}
				options.inJustDecodeBounds = false;
				// Doubling from 1 keeps inSampleSize a power of two, so each side shrinks by
				// exactly scale.
				options.inSampleSize = scale;
				// Keep halving the size while decoding runs out of memory.
				while (true) {
					try {
						bitmap = BitmapFactory.decodeFile(picturePath,
								options);
						break;
					} catch (OutOfMemoryError e) {
						// Each OutOfMemoryError doubles the factor again; the loop exits only
						// through a decode that returns without throwing.
						scale *= 2;
						options.inSampleSize = scale;
					}
				}
				pictureView.setImageBitmap(bitmap);
			}
			if (bundle.getString("cam_mode") != null) {
				cameraMode = bundle.getString("cam_mode");
			}
		}
		// Shown whether or not a path was passed.
		Toast.makeText(this, "Saved at " + picturePath, Toast.LENGTH_SHORT)
				.show();
		adManager = new AdManager(this, this.findViewById(R.id.adcontent));
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Only id 0 builds a dialog; any other id returns null.
		switch (id) {
		case dialogId:

			String message = "Are you sure want to delete "
					+ this.picturePath + " ?";
			dialog = new AlertDialog.Builder(this)
					.setIcon(R.drawable.alert_dialog_icon)
					.setTitle("Confirm delete").setMessage(message)
					.setPositiveButton("Confirm", new DeleteConfirmListener(this))
					.setNegativeButton("Cancel", new DismissListener(this))
					.create();
			break;
		}
		return dialog;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Runs before the fields are cleared, while the root view can still be looked up.
		recycleViews(this.findViewById(R.id.RootView));
		// The field and the ImageView's BitmapDrawable can hold the same bitmap, so each recycle
		// is guarded by isRecycled to avoid recycling it twice.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
		bitmap = null;
		if (this.pictureView.getDrawable() != null) {
			if (((BitmapDrawable) this.pictureView.getDrawable()).getBitmap() != null)
				if (!((BitmapDrawable) this.pictureView.getDrawable())
						.getBitmap().isRecycled())
					((BitmapDrawable) this.pictureView.getDrawable())
							.getBitmap().recycle();
		}
		this.cameraButton = null;
		this.trashButton = null;
		this.shareButton = null;
		this.pictureView = null;
		this.galleryButton = null;
		this.folderButton = null;
		this.picturePath = null;
		this.cameraMode = null;
		this.mediaPlayer = null;
		if (adManager != null)
			adManager.destroy();
		this.adManager = null;
		System.gc();
	}

	@Override
	protected void onPause() {

		super.onPause();
		if (this.mediaPlayer != null) {
			if (this.mediaPlayer.isPlaying())
				this.mediaPlayer.stop();
		}
		if (adManager != null)
			adManager.pauseBanner();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adManager != null)
			adManager.refreshBanner();
	}

	@Override
	protected void onStart() {
		// AdManager.onResume and onPause follow start and stop, while refreshBanner and
		// pauseBanner follow resume and pause.
		super.onStart();
		if (adManager != null)
			adManager.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (adManager != null)
			adManager.onPause();
	}
}
