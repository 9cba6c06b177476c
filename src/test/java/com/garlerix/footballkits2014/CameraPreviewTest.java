/*
 * Drives the CameraPreview activity under Robolectric with native graphics, through a camera
 * shadow. The shadow copies parameters, can refuse one picture size, returns preset JPEG bytes
 * from takePicture and counts autofocus calls. Its static fields are shared by every test, so the
 * @Before method resets the counter and the refusal and registers one back camera. start brings
 * the activity up, gives the camera a white-balance list and fires the first preview frame, which
 * wires the buttons. capture takes a picture through autofocus and returns the saved file that
 * PicPreview is asked to open.
 */
package com.garlerix.footballkits2014;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraPreviewTest.JpegCamera.class)
public class CameraPreviewTest {
	/**
	 * Robolectric's camera, but its parameters behave as on a device, takePicture hands over real
	 * JPEG bytes and autofocus is counted.
	 */
	@Implements(Camera.class)
	public static class JpegCamera extends ShadowCamera {
		/**
		 * The bytes that every takePicture hands over; capture sets them before pressing the
		 * shutter.
		 */
		static byte[] jpeg;
		/**
		 * Reset to 0 before each test, since capture and the touch test compare it with exact
		 * counts.
		 */
		static int autoFocusCalls;
		/**
		 * Compared with the "picture-size" value as text, such as "1280x720"; null refuses no
		 * size.
		 */
		static String refusedPictureSize;

		/** Like a device, hands out and takes copies: a change counts once setParameters takes it. */
		@Implementation
		protected Camera.Parameters getParameters() {
			return Camera.getParametersCopy(super.getParameters());
		}

		/** Like a device, refuses the whole set of parameters when the picture size is refused. */
		@Implementation
		protected void setParameters(Camera.Parameters params) {
			// Throws before anything is stored, so the earlier parameters stay in force.
			if (params.get("picture-size").equals(refusedPictureSize))
				throw new RuntimeException("setParameters failed");
			super.setParameters(Camera.getParametersCopy(params));
		}

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
				Camera.PictureCallback jpegCallback) {
			// Called at once, with no shutter or raw callback, so the JPEG reaches the activity
			// synchronously.
			jpegCallback.onPictureTaken(jpeg, null);
		}

		@Implementation
		protected void autoFocus(Camera.AutoFocusCallback callback) {
			autoFocusCalls++;
			// The shadow's own autoFocus keeps the callback, so a test can fire it later with
			// invokeAutoFocusCallback.
			super.autoFocus(callback);
		}
	}

	@Before
	public void cameras() {
		JpegCamera.autoFocusCalls = 0;
		JpegCamera.refusedPictureSize = null;
		// Every test starts with one back camera as id 0; a test can add more before calling
		// start.
		addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	private static void addCamera(int id, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		ShadowCamera.addCameraInfo(id, info);
	}

	/**
	 * Kept so a test can drive the lifecycle later, as the switch test does with pause and resume.
	 */
	private static ActivityController<CameraPreview> screen;

	/** Starts the screen, creates its surface and delivers the first preview frame. */
	private static CameraPreview start(boolean firstFrame) {
		screen = Robolectric.buildActivity(CameraPreview.class);
		CameraPreview activity = screen.setup().get();
		Camera.Parameters params = activity.camera.getParameters();
		// Gives the camera three white-balance modes starting at auto, which the white-balance
		// test cycles through.
		params.set("whitebalance-values", "auto,daylight,cloudy-daylight");
		params.setWhiteBalance("auto");
		activity.camera.setParameters(params);
		// The surface callback is called by hand with the preview's own holder, so the camera gets
		// its surface.
		activity.preview.surfaceCreated(activity.preview.holder);
		// With firstFrame false, a test can check the state before any preview frame arrives.
		if (firstFrame)
			shadowOf(activity.camera).invokePreviewCallback(new byte[0]);
		return activity;
	}

	private static void click(CameraPreview activity, int id) {
		activity.findViewById(id).performClick();
	}

	private static int imageOf(CameraPreview activity, int id) {
		// Returns the drawable resource id that the ImageView's drawable was created from, as
		// recorded by its shadow.
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void firstPreviewFrameWiresTheButtons() {
		// All eight controls: none may have a click listener before the first frame, and all must
		// have one after it.
		int[] buttons = { R.id.wbButt, R.id.flashButt, R.id.swtCamButt, R.id.shutterButt,
				R.id.suitLeftButt, R.id.suitRightButt, R.id.shortLeftButt, R.id.shortRightButt };
		CameraPreview activity = start(false);
		for (int id : buttons)
			assertFalse(activity.findViewById(id).hasOnClickListeners());
		shadowOf(activity.camera).invokePreviewCallback(new byte[0]);
		for (int id : buttons)
			assertTrue(activity.findViewById(id).hasOnClickListeners());
	}

	@Test
	public void surfaceChangeStartsPreviewAndFaceDetection() {
		// The camera lists no large picture size and refuses the 1280x720 fallback.
		JpegCamera.refusedPictureSize = "1280x720";
		CameraPreview activity = start(true);
		Camera.Parameters params = activity.camera.getParameters();
		// Reports hardware face detection for two faces, which the activity is expected to
		// announce in a toast.
		params.set("max-num-detected-faces-hw", 2);
		activity.camera.setParameters(params);
		// A 480x800 portrait surface. The preview must still start even though the picture size is
		// refused, and the chosen previewSize must end up in the camera's parameters.
		activity.preview.surfaceChanged(activity.preview.holder, 0, 480, 800);
		assertTrue(shadowOf(activity.camera).isPreviewing());
		assertEquals(activity.preview.previewSize, activity.camera.getParameters().getPreviewSize());
		assertEquals("Max Face supports=2", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void kitAndShortsArrowsStepAndWrap() {
		CameraPreview activity = start(true);
		// Left from the first kit wraps to t76; two rights go from t76 to t1 to t2, so suitIndex
		// is 1. For the shorts, left wraps to sh23 and right returns to sh1.
		click(activity, R.id.suitLeftButt);
		assertEquals(R.drawable.t76, imageOf(activity, R.id.suit_img));
		click(activity, R.id.suitRightButt);
		click(activity, R.id.suitRightButt);
		assertEquals(R.drawable.t2, imageOf(activity, R.id.suit_img));
		click(activity, R.id.shortLeftButt);
		assertEquals(R.drawable.sh23, imageOf(activity, R.id.short_img));
		click(activity, R.id.shortRightButt);
		assertEquals(R.drawable.sh1, imageOf(activity, R.id.short_img));
		assertEquals(1, activity.suitIndex);
	}

	@Test
	public void flashAndWhiteBalanceButtonsCycleTheCameraModes() {
		CameraPreview activity = start(true);
		// Flash starts at auto. One press gives on, and two more come back to auto, so flash has
		// three steps.
		assertEquals(R.drawable.flash_auto, imageOf(activity, R.id.flashButt));
		click(activity, R.id.flashButt);
		assertEquals("on", activity.camera.getParameters().getFlashMode());
		assertEquals(R.drawable.flash_on, imageOf(activity, R.id.flashButt));
		click(activity, R.id.flashButt);
		click(activity, R.id.flashButt);
		assertEquals("auto", activity.camera.getParameters().getFlashMode());
		// White balance goes auto, daylight, cloudy-daylight, then back to auto, following the
		// list set in start.
		click(activity, R.id.wbButt);
		assertEquals("daylight", activity.camera.getParameters().getWhiteBalance());
		assertEquals(R.drawable.wb_sun, imageOf(activity, R.id.wbButt));
		click(activity, R.id.wbButt);
		assertEquals(R.drawable.wb_cloud, imageOf(activity, R.id.wbButt));
		click(activity, R.id.wbButt);
		assertEquals("auto", activity.camera.getParameters().getWhiteBalance());
	}

	private static File capture(CameraPreview activity) {
		// A 640x480 landscape frame; the saved picture is expected at 480x640, turned to portrait.
		Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
		// A white corner at the sensor's top left shows which way the picture was turned.
		int[] corner = new int[40 * 40];
		Arrays.fill(corner, Color.WHITE);
		picture.setPixels(corner, 0, 40, 0, 0, 40, 40);
		ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
		picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
		JpegCamera.jpeg = jpeg.toByteArray();
		click(activity, R.id.shutterButt);
		// The shutter only starts autofocus. The picture is taken when the focus callback fires,
		// after which the activity opens PicPreview and finishes.
		assertEquals(1, JpegCamera.autoFocusCalls);
		shadowOf(activity.camera).invokeAutoFocusCallback(true, activity.camera);
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PicPreview.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		File file = new File(next.getStringExtra("img_path"));
		// The name carries eight date digits and six time digits.
		assertTrue(file.getName().matches("IMG_\\d{8}_\\d{6}\\.jpg"));
		return file;
	}

	@Test
	public void captureAfterAutofocusSavesTheComposedPictureAndOpensIt() {
		CameraPreview activity = start(true);
		File file = capture(activity);
		// Without the save-target setting, pictures go to DCIM/Camera in public storage.
		assertEquals(new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM), "Camera"), file.getParentFile());
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap saved = BitmapFactory.decodeFile(file.getPath(), options);
		assertEquals("image/jpeg", options.outMimeType);
		assertEquals(480, saved.getWidth());
		assertEquals(640, saved.getHeight());
		// The black capture stays at the top and its white corner turns to the top right; the
		// light shorts cover the bottom.
		assertTrue(brightness(saved.getPixel(10, 10)) < 40);
		// A pixel's brightness runs 0 to 765: (10,10) near the top left must be nearly black, and
		// (470,10) near the top right must be white.
		assertTrue(brightness(saved.getPixel(470, 10)) > 700);
		assertTrue(brightness(saved.getPixel(100, 630)) > 300);
	}

	private static int brightness(int colour) {
		return Color.red(colour) + Color.green(colour) + Color.blue(colour);
	}

	@Test
	public void adsFallBackToTheGoogleBannerAndFromTheInterstitialToAppnext() {
		CameraPreview activity = start(true);
		ViewGroup ads = activity.findViewById(R.id.adcontent);
		// After two recorded load failures the ad container holds only one Google AdView banner.
		assertEquals(1, ads.getChildCount());
		assertTrue(ads.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
		assertEquals(2, activity.adManager.failedLoadCount);
		// The log is cleared first and only the DBG and ADS tags are kept, so the list must be
		// exactly the interstitial failure followed by the fallback's report.
		ShadowLog.clear();
		capture(activity);
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("Failed Inter ad", "appnext no ads"), ShadowLog.getLogs().stream()
				.filter(log -> log.tag.equals("DBG") || log.tag.equals("ADS"))
				.map(log -> log.msg).collect(Collectors.toList()));
	}

	@Test
	public void saveTargetSettingSavesUnderTheSetFolder() {
		CameraPreview activity = start(true);
		// With the save target on, the folder path is taken relative to the external storage root.
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putBoolean("menuSaveTarget", true).putString("menuSaveFilePath", "Kits/2014").commit();
		File file = capture(activity);
		assertEquals(new File(Environment.getExternalStorageDirectory(), "Kits/2014"),
				file.getParentFile());
		assertTrue(file.length() > 0);
	}

	@Test
	public void switchWithOneCameraSaysSo() {
		CameraPreview activity = start(true);
		// With a single camera, switching shows an alert instead of reopening a camera.
		click(activity, R.id.swtCamButt);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You got only 1 camera!", shadowOf(alert).getMessage());
	}

	@Test
	public void switchWithTwoCamerasOpensTheOther() {
		// A front camera as id 1. Switching must release the first camera, open id 1, hand the new
		// camera to the preview view and keep previewing.
		addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
		CameraPreview activity = start(true);
		Camera first = activity.camera;
		click(activity, R.id.swtCamButt);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(shadowOf(first).isReleased());
		assertEquals(1, ShadowCamera.getLastOpenedCameraId());
		assertSame(activity.camera, activity.preview.camera);
		assertTrue(shadowOf(activity.camera).isPreviewing());
		// Leaving and coming back reopens the back camera, whose picture is turned the back's way.
		screen.pause().resume();
		Bitmap saved = BitmapFactory.decodeFile(capture(activity).getPath());
		// Same white top-right check as the plain capture, which shows the back camera's turn was
		// applied.
		assertTrue(brightness(saved.getPixel(470, 10)) > 700);
	}

	@Test
	public void touchStartsAutofocusOnceUntilFocusIsDone() {
		CameraPreview activity = start(true);
		View overlay = activity.findViewById(R.id.short_img);
		// A second touch while focusing starts no new autofocus. After the callback, focusing is
		// cleared and focused is set, so the next touch starts a second autofocus.
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 60, 60, 0));
		assertEquals(1, JpegCamera.autoFocusCalls);
		assertTrue(activity.focusing);
		shadowOf(activity.camera).invokeAutoFocusCallback(true, activity.camera);
		assertFalse(activity.focusing);
		assertTrue(activity.focused);
		overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
		assertEquals(2, JpegCamera.autoFocusCalls);
	}
}
