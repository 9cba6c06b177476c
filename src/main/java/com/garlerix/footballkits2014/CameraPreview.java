/*
 * Runs a full-screen camera screen that lays a chosen suit image and short image over the live
 * preview and, on capture, merges the rotated photo with both overlays into one JPEG. onCreate
 * stacks the preview, two overlay layouts and a control layout, finds the buttons and records the
 * back camera index. onResume opens a camera and hands it to the preview, and onPause releases it.
 * loadCameraParameters reads what the attached camera supports, wires listener objects to the
 * buttons and sets the flash and white balance icons. saveCapturedImage writes the merged picture,
 * opens PicPreview on it and finishes this activity.
 */
package com.garlerix.footballkits2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CameraPreview extends Activity {
	Camera camera;
	CameraPreviewView preview;
	/**
	 * saveCapturedImage dereferences this, so it must be set before a capture is saved; while it
	 * is null the save ends in its catch block.
	 */
	Camera.Size previewSize = null;

	private List<String> antibandingModes = null;
	List<String> flashModes = null;
	private List<String> focusModes = null;
	private List<String> meteringModeValues = null;
	private List<String> sceneModes = null;
	List<String> whiteBalanceModes = null;
	private List<Camera.Size> pictureSizes = null;
	private List<Camera.Size> previewSizes = null;
	private List<String> effectValues = null;
	private List<String> isoValues = null;
	/**
	 * currentCameraId is the index switchCamera advances modulo numberOfCameras; backCameraId is
	 * filled in onCreate and restored into currentCameraId by onResume.
	 */
	int currentCameraId, numberOfCameras, backCameraId;
	
	private final int stateIdle = 0;
	private final int stateBusy = 1;
	public final int stateDone = 2;
	
	private final int typeBack = 0;
	private final int typeFront = 1;
	
	private int zoomLevel = 0;
	private int exposureCompensation = 0;
	int frameCount = 0;
	int rotationIndex = 0;
	int flashIndex = 0, whiteBalanceIndex = 0;
	String rawFormat = "raw";
	boolean autoFocusEnabled = false, focusing = false, focused = false;
	String errorMessage;
	private int maxZoom = 0;
	private int maxFocusAreas = 0;
	boolean focusAreaSupported = false;
	boolean toggleFlag = false;
	boolean switchFlag = false;
	private boolean meteringAreaSupported = false;
	private boolean autoExposureLockSupported = false;
	private boolean autoWhiteBalanceLockSupported = false;
	public String pendingPath = "";
	private boolean frontFacing = false;
	private final int modeZero = 0;
	private boolean enabledFlag = true;
	private boolean activeFlag = false;
	private int selectedIndex = 0;
	private LayoutInflater layoutInflater = null;
	
	private ImageButton whiteBalanceButton, flashButton, switchCameraButton, shutterButton, suitLeftButton, 
	suitRightButton, shortLeftButton, shortRightButton;
	ImageView suitImage, shortImage;
	
	private boolean soundEnabled = false, maskByDefault = false;
	AdManager adManager = null;
	
	//Used for Suits
	final int[] suitDrawableIds = new int[] {
			R.drawable.t1, R.drawable.t2, R.drawable.t3, R.drawable.t4, R.drawable.t5,
			R.drawable.t6, R.drawable.t7, R.drawable.t8, R.drawable.t9, R.drawable.t10,
			R.drawable.t11, R.drawable.t12, R.drawable.t13, R.drawable.t14, R.drawable.t15,
			R.drawable.t16, R.drawable.t17, R.drawable.t18, R.drawable.t19, R.drawable.t20,
			R.drawable.t21, R.drawable.t22, R.drawable.t23, R.drawable.t24, R.drawable.t25,
			R.drawable.t26, R.drawable.t27, R.drawable.t28, R.drawable.t29, R.drawable.t30,
			R.drawable.t31, R.drawable.t32, R.drawable.t33, R.drawable.t34, R.drawable.t35,
			R.drawable.t36, R.drawable.t37, R.drawable.t38, R.drawable.t39, R.drawable.t40,
			R.drawable.t41, R.drawable.t42, R.drawable.t43, R.drawable.t44, R.drawable.t45,
			R.drawable.t46, R.drawable.t47, R.drawable.t48, R.drawable.t49, R.drawable.t50,
			R.drawable.t51, R.drawable.t52, R.drawable.t53, R.drawable.t54, R.drawable.t55,
			R.drawable.t56, R.drawable.t57, R.drawable.t58, R.drawable.t59, R.drawable.t60,
			R.drawable.t61, R.drawable.t62, R.drawable.t63, R.drawable.t64, R.drawable.t65,
			R.drawable.t66, R.drawable.t67, R.drawable.t68, R.drawable.t69, R.drawable.t70,
			R.drawable.t71, R.drawable.t72, R.drawable.t73, R.drawable.t74, R.drawable.t75,
			R.drawable.t76
	};
	
	final int[] shortDrawableIds = new int[] {
			R.drawable.sh1, R.drawable.sh2, R.drawable.sh3, R.drawable.sh4, R.drawable.sh5,
			R.drawable.sh6, R.drawable.sh7, R.drawable.sh8, R.drawable.sh9, R.drawable.sh10,
			R.drawable.sh11, R.drawable.sh12, R.drawable.sh13, R.drawable.sh14, R.drawable.sh15,
			R.drawable.sh16, R.drawable.sh17, R.drawable.sh18, R.drawable.sh19, R.drawable.sh20,
			R.drawable.sh21, R.drawable.sh22, R.drawable.sh23
	};
	
	int suitIndex = 0, shortIndex = 0;
		
	/**
	 * Does nothing until a preview with a camera is attached. mode must be non-null, as equals is
	 * called on it. An unknown mode only shows the auto icon, and the parameters are written back
	 * unchanged.
	 */
	final void applyFlashMode(String mode) {
		if (preview == null || preview.camera == null) {
			return;
		}
		Camera.Parameters params = preview.camera.getParameters();
		if (mode.equals("auto")) {
			params.setFlashMode("auto");
			flashButton.setImageResource(R.drawable.flash_auto);
		} else if (mode.equals("off")) {
			params.setFlashMode("off");
			flashButton.setImageResource(R.drawable.flash_off);
		} else if (mode.equals("on")) {
			params.setFlashMode("on");
			flashButton.setImageResource(R.drawable.flash_on);
		} else if (mode.equals("red-eye")) {
			params.setFlashMode("red-eye");
			flashButton.setImageResource(R.drawable.flash_redeye);
		} else if (mode.equals("torch")) {
			params.setFlashMode("torch");
			flashButton.setImageResource(R.drawable.flash_torch);
		} else {
			flashButton.setImageResource(R.drawable.flash_auto);
		}
		preview.camera.setParameters(params);
	}
	
	/**
	 * Example: for flat text "iso-values=auto,100,200;x=1" and key "iso-values", the text after
	 * the first '=' following the key is cut at ';' to "auto,100,200", then split on commas,
	 * appending "auto", "100" and "200". It matches the first place the key text appears and
	 * appends without clearing, so calling twice on one list adds duplicates.
	 */
	private void parseValueList(String flatParams, String key, List<String> choices) {
		if (flatParams == null || key == null || choices == null) {
			return;
		}
		int index = flatParams.indexOf(key);
		if (index != -1) {
			String sub = flatParams.substring(index);
			String text = sub.substring(sub.indexOf("=") + 1);
			int semi = text.indexOf(";");
			if (semi != -1) {
				text = text.substring(0, semi);
			}
			int ptr;
			while ((ptr = text.indexOf(",")) != -1) {
				String choice = text.substring(0, ptr);
				choices.add(choice);
				text = text.substring(ptr + 1);
			}
			choices.add(text);
		}
	}
	
	/**
	 * False for a null value or a null or empty list, so missing support lists read as
	 * unsupported.
	 */
	private boolean containsValue(String value, List<String> choices) {
		if (value == null || choices == null || choices.size() == 0) {
			return false;
		}
		return choices.contains(value);
	}
	
	/**
	 * Expects JPEG bytes from a capture. On success it returns true after starting PicPreview; on
	 * any failure it shows a toast and returns false. In both cases the finally block finishes
	 * this activity.
	 */
	boolean saveCapturedImage(final byte[] data, Camera cam) {
		boolean isStored = false;
		FileOutputStream output = null;
		File newFile = null;
		Bitmap bmRaw = null, bmOut = null;
		try {
			Date date = new Date();
            // Month, day and time fields are padded to two digits, so names sort in time order;
            // Date's year is offset from 1900 and its month from zero, hence the additions.
            String fileName = String.format("IMG_%d%02d%02d_%02d%02d%02d.jpg",
                    date.getYear()+1900, date.getMonth()+1, date.getDate(), date.getHours(), date.getMinutes(), date.getSeconds());
                
            // With a save target set, the Prefs path is taken relative to the external storage
            // root; otherwise files go to the Camera folder under DCIM.
            if(Prefs.isSaveTargetEnabled(this)) {
            	//Saving Target: App selected
            	newFile = new File(Environment.getExternalStorageDirectory(), Prefs.getSavePath(this) + "/" + fileName);
            } else {
            	//Saving Target: Default DCIM/Camera
            	newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera", fileName);
            }
            
            File dirs = new File(newFile.getParent());
            
            // The mkdirs result is not checked; a folder that cannot be made shows up as an
            // exception when the stream is opened.
            if(!dirs.exists()) {
            	dirs.mkdirs();
            }
            
            output = new FileOutputStream(newFile);
			BitmapFactory.Options options = new BitmapFactory.Options();
			
			// decodeByteArray fills options.outWidth and outHeight, which the rotation below uses.
			// Undecodable bytes give a null bitmap, and the next line then throws into the catch
			// block.
			bmRaw = BitmapFactory.decodeByteArray(data, 0, data.length, options);
			if (bmRaw.getHeight() != previewSize.height || bmRaw.getWidth() != previewSize.width) {
				Log.w("SuitsCam", "picsize=" + options.outWidth + ":" + options.outHeight + " previewSize=" + previewSize.width + ":" + previewSize.height);
			}
			Matrix matrix = new Matrix();
			
			// postRotate(90) maps (x, y) to (-y, x), leaving the photo at x in [-h, 0];
			// translating by outHeight moves it to [0, h]. The front camera turns the other way
			// and is shifted down by outWidth. Either way a 1600x1200 capture lands upright on a
			// 1200x1600 canvas.
			if (frontFacing) {
				matrix.postRotate(-90f);
			    matrix.postTranslate(0, options.outWidth);
			} else {
				matrix.postRotate(90);
			    matrix.postTranslate(options.outHeight, 0);
			}
			
			// Width and height are swapped because the photo is drawn turned a quarter turn.
			int cw = options.outHeight;
			int ch = options.outWidth;

			Bitmap.Config config = Bitmap.Config.ARGB_8888;
			bmOut = Bitmap.createBitmap(cw, ch, config);
			
			Canvas canvas = new Canvas(bmOut);
			
			//Fill the canvas with Red
			canvas.drawColor(Color.RED);
			
			//Draw the captured image
			canvas.drawBitmap(bmRaw, matrix, null);
			// Reset so the overlay transforms start from identity instead of stacking on the
			// rotation.
			matrix.reset();
			
			//Draw Suit 
			Bitmap bmSuit = ((BitmapDrawable)suitImage.getDrawable()).getBitmap();
			// Scales the suit so its width equals the canvas width (bmRaw height). Example: canvas
			// 1200x1600, suit 600x400 gives scale 2.0 and toH 800, so it is drawn from y = 800,
			// flush with the bottom edge.
			float scaleTo = (float)bmRaw.getHeight()/bmSuit.getWidth();
			matrix.postScale(scaleTo, scaleTo);
			int toH = (int)(scaleTo * bmSuit.getHeight());
			matrix.postTranslate(0, bmRaw.getWidth() - toH);
			canvas.drawBitmap(bmSuit, matrix, null);
			matrix.reset();
			
			//Draw Short
			Bitmap bmShort = ((BitmapDrawable)shortImage.getDrawable()).getBitmap();
			float scaleToS = (float)bmRaw.getHeight()/bmShort.getWidth();
			matrix.postScale(scaleToS, scaleToS);
			int toHS = (int)(scaleToS * bmShort.getHeight());
			matrix.postTranslate(0, bmRaw.getWidth() - toHS);
			canvas.drawBitmap(bmShort, matrix, null);
			
			//Finally compress
			bmOut.compress(Bitmap.CompressFormat.JPEG, 80, output);
			// The stream is closed before the file path is passed on, so PicPreview gets a
			// complete file.
			output.close();
			isStored = true;
			Intent intent = new Intent(this, PicPreview.class);
			intent.putExtra("img_path", newFile.getAbsolutePath());
			startActivity(intent);
		} catch (Exception e) {
			// isStored is set false again because the failure can come after it was set true, such
			// as while starting PicPreview.
			Toast.makeText(this, "Error saving file: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        	e.printStackTrace();
			isStored = false;
			// A stream opened before the failure is closed, and its unfinished file removed.
			if (output != null) {
				try {
					output.close();
				} catch (Exception closeError) {
				}
				newFile.delete();
			}
        } finally {
        	// The overlay bitmaps belong to the ImageViews and are not recycled here; only the two
        	// bitmaps made in this method are.
        	if (bmRaw != null) {
        		if (!bmRaw.isRecycled()) {
        			bmRaw.recycle();
        		}
        	}
        	if (bmOut != null) {
        		if (!bmOut.isRecycled()) {
        			bmOut.recycle();
        		}
        	}
        	if (adManager != null) {
        		adManager.showInterstitial(true);
        	}
        	// Finishing here means both a saved and a failed capture leave this screen.
        	finish();
        }
		return isStored;
	}
	
	/**
	 * Works like applyFlashMode: mode must be non-null, it does nothing without an attached
	 * camera, and an unknown mode only resets the icon to auto.
	 */
	final void applyWhiteBalance(String mode) {
		if (preview == null || preview.camera == null) {
			return;
		}
		Camera.Parameters params = preview.camera.getParameters();
		if (mode.equals("auto")) {
			params.setWhiteBalance("auto");
			whiteBalanceButton.setImageResource(R.drawable.wb_auto);
		} else if (mode.equals("cloudy-daylight")) {
			params.setWhiteBalance("cloudy-daylight");
			whiteBalanceButton.setImageResource(R.drawable.wb_cloud);
		} else if (mode.equals("daylight")) {
			params.setWhiteBalance("daylight");
			whiteBalanceButton.setImageResource(R.drawable.wb_sun);
		} else if (mode.equals("fluorescent")) {
			params.setWhiteBalance("fluorescent");
			whiteBalanceButton.setImageResource(R.drawable.wb_fluorescent);
		} else if (mode.equals("incandescent")) {
			params.setWhiteBalance("incandescent");
			whiteBalanceButton.setImageResource(R.drawable.wb_tungsten);
		} else if (mode.equals("shade")) {
			params.setWhiteBalance("shade");
			whiteBalanceButton.setImageResource(R.drawable.wb_shade);
		} else if (mode.equals("twilight")) {
			params.setWhiteBalance("twilight");
			whiteBalanceButton.setImageResource(R.drawable.wb_custom);
		} else if (mode.equals("warm-fluorescent")) {
			params.setWhiteBalance("warm-fluorescent");
			whiteBalanceButton.setImageResource(R.drawable.wb_warm_fluorescent);
		} else {
			whiteBalanceButton.setImageResource(R.drawable.wb_auto);
		}
		preview.camera.setParameters(params);
	}
	
	/**
	 * When the focus mode is "auto", capture is left to autoFocusCallback instead of being taken
	 * here. Only the path taken when getFocusMode returns null wraps takePicture in a try that
	 * shows the error as a toast.
	 */
	final void takePicture() {
		if (preview == null || preview.camera == null) {
			return;
		}
		Camera.Parameters currentParameters = preview.camera.getParameters();
		String focusMode = currentParameters.getFocusMode();
		if (currentParameters != null && focusMode != null && Camera.Parameters.FOCUS_MODE_AUTO != null) {
			if (focusMode.equals("auto")) {
				preview.camera.autoFocus(autoFocusCallback);
			} else {
				preview.camera.takePicture(shutterCallback, rawPictureCallback, jpegCallback);
			}
		} else {
			try {
				preview.camera.takePicture(shutterCallback, rawPictureCallback, jpegCallback);
			} catch (RuntimeException e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
				Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Returns true without changing anything when there is only one camera, after showing a
	 * dialog. Otherwise it stops the preview, detaches the camera from the view, releases it, then
	 * opens the next index: with two cameras, 0 goes to 1 and 1 goes back to 0. Any exception
	 * returns false.
	 */
	final boolean switchCamera() {
		try {
			if (numberOfCameras == 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage("You got only 1 camera!").setNeutralButton("Close", null);
				AlertDialog alert = builder.create();
				alert.show();
				return true;
			} else {
				if (this.camera != null) {
			        camera.stopPreview();
			        preview.setCamera(null);
			        camera.release();
			        camera = null;
			    }
			    // The next camera is opened before currentCameraId is advanced, so a failed open
			    // leaves the id unchanged; camera stays null after the release.
			    camera = Camera.open((currentCameraId+1)%numberOfCameras);
			    currentCameraId = (currentCameraId+1)%numberOfCameras;
			    preview.attachCamera(this.camera);
			    camera.startPreview();
			    startFaceDetectionIfSupported();
			    Camera.CameraInfo info = new Camera.CameraInfo();
			    Camera.getCameraInfo(currentCameraId, info);
			    // saveCapturedImage reads frontFacing to pick the rotation direction for the saved
			    // photo.
			    frontFacing = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
			    return true;
			}
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * focusAreaSupported needs both at least one focus area and auto focus among the supported
	 * modes; autoFocusEnabled needs only the latter.
	 */
	private void updateFocusSupport() {
		if (preview != null && preview.camera != null) {
			Camera.Parameters parameters = preview.camera.getParameters();
			focusAreaSupported = (parameters.getMaxNumFocusAreas() > 0)
                    && containsValue(Camera.Parameters.FOCUS_MODE_AUTO,
                    		parameters.getSupportedFocusModes());
			meteringAreaSupported = (parameters.getMaxNumMeteringAreas() > 0);
			autoExposureLockSupported = parameters.isAutoExposureLockSupported();
			autoWhiteBalanceLockSupported = parameters.isAutoWhiteBalanceLockSupported();
			autoFocusEnabled = containsValue(Camera.Parameters.FOCUS_MODE_AUTO,
					parameters.getSupportedFocusModes());
		}
	}
	
	/**
	 * Reads this.camera rather than preview.camera, so a camera must be open. The toast shows the
	 * face count on every call, zero included.
	 */
	public void startFaceDetectionIfSupported() {
		Camera.Parameters params = camera.getParameters();
		if(params!=null){
			if(params.getMaxNumDetectedFaces()>0){
				camera.startFaceDetection();
			}
			Toast.makeText(this, "Max Face supports="+params.getMaxNumDetectedFaces(), Toast.LENGTH_LONG).show();
		}
	}
	
	void onSurfaceChanged() {
		startFaceDetectionIfSupported();
	}
	
	/**
	 * Returns when no camera is attached. The platform getSupported lists may be null, which the
	 * button checks below handle.
	 */
	public void loadCameraParameters() {
		if (preview == null || preview.camera == null) {
			return;
		}
		Camera.Parameters params = preview.camera.getParameters();
		antibandingModes = params.getSupportedAntibanding();
		
		flashModes = params.getSupportedFlashModes();
		focusModes = params.getSupportedFocusModes();
		sceneModes = params.getSupportedSceneModes();
		whiteBalanceModes = params.getSupportedWhiteBalance();
		pictureSizes = params.getSupportedPictureSizes();
		previewSizes = params.getSupportedPreviewSizes();
		maxFocusAreas = params.getMaxNumFocusAreas();
		updateFocusSupport();
		
		String flat = params.flatten();
		
		// Parsed only while the list is null, because parseValueList appends and a second call
		// would duplicate entries.
		if (meteringModeValues == null) {
			meteringModeValues = new ArrayList<String>();
			parseValueList(flat, "meter-mode-values", meteringModeValues);
		}
		
		if (isoValues == null) {
			isoValues = new ArrayList<String>();
			parseValueList(flat, "iso-values", isoValues);
		}
		
		if (effectValues == null) {
			effectValues = new ArrayList<String>();
			parseValueList(flat, "effect-values", effectValues);
		}
		
		// New listener objects are made on each call and replace those set before.
		shutterButton.setOnClickListener(new CaptureClickListener(this));
		switchCameraButton.setOnClickListener(new SwitchCameraListener(this));
		suitLeftButton.setOnClickListener(new PrevSuitListener(this));
		suitRightButton.setOnClickListener(new NextSuitListener(this));
		shortLeftButton.setOnClickListener(new PrevShortListener(this));
		shortRightButton.setOnClickListener(new NextShortListener(this));
		flashButton.setOnClickListener(new NextFlashModeListener(this));
		whiteBalanceButton.setOnClickListener(new NextWhiteBalanceListener(this));
		shortImage.setOnTouchListener(touchListener);
		
		// The flash button is hidden when the mode list is null or empty; otherwise its icon
		// follows the camera's current mode.
		if (flashModes == null) {
			flashButton.setVisibility(View.GONE);
		} else {
			if (flashModes.size() > 0) {
				String flashMode = params.getFlashMode();
				applyFlashMode(flashMode);
			} else {
				flashButton.setVisibility(View.GONE);
			}
		}
		if (whiteBalanceModes == null) {
			whiteBalanceButton.setVisibility(View.GONE);
		} else {
			if (whiteBalanceModes.size() > 0) {
				String whiteBalanceMode = params.getWhiteBalance();
				applyWhiteBalance(whiteBalanceMode);
			} else {
				whiteBalanceButton.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
        // Each overlay added below is drawn above the one before, so the controls end up topmost
        // over the short layer, the suit layer and the preview.
        preview = new CameraPreviewView(this, new PreviewCallbacks(this));
        setContentView(preview);
        
        LayoutInflater inflater = LayoutInflater.from(this);
        View suitOverlay = inflater.inflate(R.layout.suit_layer, null);
        addContentView(suitOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        View shortOverlay = inflater.inflate(R.layout.short_layer, null);
        addContentView(shortOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    
        layoutInflater = LayoutInflater.from(getBaseContext());
        View camControls = layoutInflater.inflate(R.layout.cam_control, null);
        addContentView(camControls, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	
		// findViewById searches every added content view, so these ids come from the inflated
		// overlay and control layouts.
		whiteBalanceButton = (ImageButton)findViewById(R.id.wbButt);
	
		flashButton = (ImageButton)findViewById(R.id.flashButt);
		
		switchCameraButton = (ImageButton)findViewById(R.id.swtCamButt);
		
		shutterButton = (ImageButton)findViewById(R.id.shutterButt);
		
		suitImage = (ImageView)findViewById(R.id.suit_img);
		suitLeftButton = (ImageButton)findViewById(R.id.suitLeftButt);
		suitRightButton = (ImageButton)findViewById(R.id.suitRightButt);
		
		shortImage = (ImageView)findViewById(R.id.short_img);
		shortLeftButton = (ImageButton)findViewById(R.id.shortLeftButt);
		shortRightButton = (ImageButton)findViewById(R.id.shortRightButt);
		
		numberOfCameras = Camera.getNumberOfCameras();
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		// After the loop, backCameraId holds the index of the last camera facing back.
		for (int i = 0; i < numberOfCameras; i++) {
		Camera.getCameraInfo(i, cameraInfo);
			if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
				backCameraId = i;
			}
		}
		// Both preferences are read once per creation, so a change takes effect only when the
		// activity is made again.
		soundEnabled = Prefs.isSoundEnabled(this);
		maskByDefault = Prefs.isMaskByDefault(this);
		adManager = new AdManager(this, findViewById(R.id.adcontent));
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
        if (adManager != null) {
        	adManager.destroy();
        }
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// The preview is detached before release so it stops using the camera; releasing on pause
		// frees it for other apps.
		if (camera != null) {
	        preview.setCamera(null);
	        camera.release();
	        camera = null;
	    }
		if (adManager != null) {
			adManager.pauseBanner();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// With no argument, Camera.open opens the first back-facing camera. currentCameraId is
		// reset so switching starts from backCameraId, and frontFacing follows the back camera.
		this.camera = Camera.open();
	    this.currentCameraId = this.backCameraId;
	    this.frontFacing = false;
	    preview.setCamera(this.camera);
	    if (adManager != null) {
	    	adManager.refreshBanner();
	    }
	}
	
	/**
	 * Each callback is built with this activity during field initialisation, before onCreate runs.
	 */
	Camera.ShutterCallback shutterCallback = new NoOpShutterCallback(this);
	
	Camera.PictureCallback rawPictureCallback = new EmptyPictureCallback(this);
	
	Camera.PictureCallback jpegCallback = new PictureSaveCallback(this);
	
	Camera.AutoFocusCallback autoFocusCallback = new AutoFocusCaptureCallback(this);
	
	Camera.AutoFocusCallback focusCallback = new AutoFocusDoneCallback(this);
	
	/**
	 * loadCameraParameters attaches this to shortImage.
	 */
	View.OnTouchListener touchListener = new TouchFocusListener(this);
}
