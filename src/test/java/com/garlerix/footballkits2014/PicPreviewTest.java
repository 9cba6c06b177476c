/*
 * Robolectric tests for the PicPreview screen: open() writes a real JPEG to the cache directory
 * and launches the activity with its path in the "img_path" extra. Each test then clicks a button
 * and checks the resulting toast, started intent, dialog or file state. The picture field carries
 * the file from open() to the assertions.
 */
package com.garlerix.footballkits2014;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicPreviewTest {
	/**
	 * Set by each call to open() and left null in tests that never call it.
	 */
	private File picture;

	/** Writes a JPEG of the given size and opens the screen on it, as CameraPreview does. */
	private PicPreview open(int width, int height) throws Exception {
		// The fixed name means every test overwrites the same cache file.
		picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "IMG_20140303_140509.jpg");
		// The stream closes before the activity is built, so the whole JPEG is on disk when the
		// screen reads it.
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
					.compress(Bitmap.CompressFormat.JPEG, 80, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PicPreview.class)
				.putExtra("img_path", picture.getAbsolutePath());
		// setup() runs create, start and resume, so views and the toast exist when this returns.
		return Robolectric.buildActivity(PicPreview.class, intent).setup().get();
	}

	@Test
	public void showsTheSavedPictureDownsampled() throws Exception {
		PicPreview activity = open(2048, 1536);
		Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.pic_preview))
				.getDrawable()).getBitmap();
		// The 2048x1536 source must appear as 1024x768, halved on each side.
		assertEquals(1024, shown.getWidth());
		assertEquals(768, shown.getHeight());
		assertEquals("Saved at " + picture.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void opensWithoutAPath() {
		// With no extra the screen must still open and toast with an empty path.
		Robolectric.buildActivity(PicPreview.class).setup();
		assertEquals("Saved at ", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void retakeReopensTheCamera() throws Exception {
		PicPreview activity = open(640, 480);
		activity.findViewById(R.id.camera_butt).performClick();
		assertEquals(CameraPreview.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void deleteAsksFirst() throws Exception {
		PicPreview activity = open(640, 480);
		activity.findViewById(R.id.trash_butt).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Confirm delete", shadowOf(dialog).getTitle());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper runs the posted dismissal before the assertions.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertTrue(picture.exists());
		assertFalse(activity.isFinishing());
		activity.findViewById(R.id.trash_butt).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(picture.exists());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void shareAndGallerySendThePictureFile() throws Exception {
		PicPreview activity = open(640, 480);
		Uri file = Uri.fromFile(picture);
		activity.findViewById(R.id.share_butt).performClick();
		// The share goes through a chooser whose EXTRA_INTENT holds the actual send intent.
		Intent share = shadowOf(activity).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/jpeg", share.getType());
		assertEquals(file, share.getParcelableExtra(Intent.EXTRA_STREAM));
		activity.findViewById(R.id.gallery_butt).performClick();
		// Each getNextStartedActivity call takes the next intent in order, so this yields the
		// gallery intent after the share intent.
		Intent gallery = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, gallery.getAction());
		assertEquals(file, gallery.getData());
		assertEquals("image/*", gallery.getType());
	}
}
