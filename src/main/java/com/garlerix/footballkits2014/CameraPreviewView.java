package com.garlerix.footballkits2014;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * Holds the camera preview surface, picks preview and picture sizes, and centres the surface in
 * its bounds.
 */
class CameraPreviewView extends ViewGroup implements SurfaceHolder.Callback {
	/**
	 * The preview is rotated 90 degrees throughout, so widths and heights are swapped when sizes
	 * are matched.
	 */
	private final String logTag = "Preview";

	PreviewSurfaceView surface;
	SurfaceHolder holder;

	Size previewSize;
	Size pictureSize;
	List<Size> supportedPreviewSizes;
	List<Size> supportedPictureSizes;
	Camera camera;
	private boolean initialized = false;

	PreviewListener callbacks = null;
	/**
	 * Mode constants are not read anywhere in this class.
	 */
	private final int modeNone = 0;
	private final int modeFull = 1;

	CameraPreviewView(Context context, PreviewListener callbacks) {
		super(context);
		this.callbacks = callbacks;

		surface = new PreviewSurfaceView(context);
		addView(surface);

		holder = surface.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

	}

	/**
	 * Picks the size whose height is closest to h, preferring sizes whose aspect ratio lies within
	 * 0.1 of w/h.
	 */
	private Size chooseOptimalSize(final List<Size> parameterSizes, int w,
			int h) {
		final double ASPECT_TOLERANCE = 0.1;
		double targetRatio = (double) w / h;
		// A null list gives null, and so does an empty list, since neither loop picks anything.
		if (parameterSizes == null)
			return null;

		Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;

		int targetHeight = h;

		// Try to find an size match aspect ratio and size
		for (Size size : parameterSizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE)
				continue;
			if (Math.abs(size.height - targetHeight) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - targetHeight);
			}
		}

		// Cannot find the one match the aspect ratio, ignore the requirement
		if (optimalSize == null) {
			minDiff = Double.MAX_VALUE;
			for (Size size : parameterSizes) {
				if (Math.abs(size.height - targetHeight) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - targetHeight);
				}
			}
		}
		return optimalSize;
	}

	/**
	 * Returns the last listed picture size whose ratio exactly equals minWidth/minHeight and whose
	 * area exceeds 728,000 pixels, or null if none does.
	 */
	private Size findPictureSize(final List<Size> parameterSizes, int minWidth,
			int minHeight) {
		float targetRatio = (float) minWidth / minHeight;
		Size pictureSize = null;

		for (Size size : parameterSizes) {
			float ratio = (float) size.width / size.height;
			// Float equality is exact: 1280x720 and 1920x1080 both give the same 1.7777778f and
			// match, but a size off by a pixel does not.
			if (ratio == targetRatio) {
				// ^Prefer only the aspect ratio match the suggestion first
				if (size.width * size.height > 728 * 1000) {
					pictureSize = size;
				}
			}
		}
		return pictureSize;
	}

	/**
	 * Caches the camera's supported sizes and asks for a new layout so onMeasure can choose sizes
	 * for them.
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
		if (this.camera != null) {

			// The preview is shown in portrait, hence the fixed 90-degree rotation.
			this.camera.setDisplayOrientation(90);

			supportedPreviewSizes = this.camera.getParameters()
					.getSupportedPreviewSizes();

			supportedPictureSizes = this.camera.getParameters()
					.getSupportedPictureSizes();

			requestLayout();
		}
	}

	/**
	 * Also binds the existing holder, for when the camera arrives after the surface already
	 * exists.
	 */
	public void attachCamera(Camera camera) {
		setCamera(camera);
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException ioe) {
			Log.e(logTag, "IOException caused by setPreviewDisplay()", ioe);
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (changed && getChildCount() > 0) {
			final View preview = getChildAt(0);

			// Until a preview size is chosen the child fills the whole view. The preview is rotated
			// 90 degrees, so the camera's height runs across the view.
			final int width = r - l;
			final int height = b - t;

			int previewWidth = width;
			int previewHeight = height;
			if (previewSize != null) {
				previewWidth = previewSize.height;
				previewHeight = previewSize.width;
			}
			// Cross-multiplying compares aspect ratios without dividing; the wider axis is
			// letterboxed and the child centred.
			if (width * previewHeight > height * previewWidth) {
				final int scaledChildWidth = previewWidth * height
						/ previewHeight;
				preview.layout((width - scaledChildWidth) / 2, 0,
						(width + scaledChildWidth) / 2, height);
			} else {
				final int scaledChildHeight = previewHeight * width
						/ previewWidth;
				preview.layout(0, (height - scaledChildHeight) / 2, width,
						(height + scaledChildHeight) / 2);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view takes whatever size its parent allows, then fits camera sizes to that.
		final int width = resolveSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		final int height = resolveSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);

		if (supportedPreviewSizes != null) {
			// Height and width are passed swapped because the sensor is landscape while the
			// display is rotated 90 degrees.
			previewSize = chooseOptimalSize(supportedPreviewSizes, height,
					width);
			// supportedPictureSizes must be set along with supportedPreviewSizes, since a null
			// list would throw here.
			pictureSize = findPictureSize(supportedPictureSizes,
					previewSize.width, previewSize.height);

			// Listeners hear the chosen size before it is applied to the camera.
			callbacks.onPreviewSizeChosen(previewSize, width, height);

			if (camera != null) {
				Camera.Parameters parameters = this.camera.getParameters();
				this.camera.setDisplayOrientation(90);
				parameters.setPreviewSize(previewSize.width,
						previewSize.height);
				camera.setParameters(parameters);
				try {
					// A picture size the camera rejects makes setParameters throw; the error is
					// logged and the preview size applied above stays.
					if (pictureSize != null)
						parameters.setPictureSize(pictureSize.width,
								pictureSize.height);
					else
						parameters.setPictureSize(1280, 720);
					camera.setParameters(parameters);
				} catch (Exception ex) {
					ex.printStackTrace();
				}

			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		// previewSize has to have been set by onMeasure first, or this line throws.
		if (camera != null) {
			// A running preview is stopped before its size changes; it is started again below.
			camera.stopPreview();
			Camera.Parameters parameters = camera.getParameters();

			camera.setDisplayOrientation(90);

			parameters.setPreviewSize(previewSize.width, previewSize.height);
			camera.setParameters(parameters);
			try {
				if (pictureSize != null)
					parameters.setPictureSize(pictureSize.width,
							pictureSize.height);
				else
					parameters.setPictureSize(1280, 720);
				camera.setParameters(parameters);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			// Layout is requested so the child is re-centred for the new surface size.
			requestLayout();

			// Important: Call startPreview() to start updating the preview
			// surface. Preview must be started before you can take a picture.
			camera.startPreview();

			// Only reported when a camera is attached; without one the change is ignored.
			callbacks.onHolderChanged(holder, format, w, h);
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (camera != null) {
				camera.setPreviewDisplay(holder);
				// The one-shot callback fires on the first preview frame only, reporting status 0
				// once the preview is live.
				camera.setOneShotPreviewCallback(new PreviewFrameCallback(this));
			}
			// SurfaceView skips drawing by default; this turns drawing on so any overlay drawing
			// happens.
			surface.setWillNotDraw(false);
		} catch (IOException ioe) {
			Log.e(logTag, "IOException caused by setPreviewDisplay()", ioe);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Surface will be destroyed when we return, so stop the preview.
		if (camera != null) {
			// Preview must stop before the surface goes, since the camera would otherwise write
			// into a destroyed surface.
			camera.stopPreview();
		}
	}
}
