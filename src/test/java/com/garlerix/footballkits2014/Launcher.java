package com.garlerix.footballkits2014;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app on Robolectric: the manifest's launcher activity, or the one named by
 * -Dactivity=ClassName, through its lifecycle to resumed, then writes its window to
 * target/screen-ClassName.png. An alert that the start showed is printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * Lets background work that a start began, such as the announcements check, finish and hand its
	 * result to the main looper. Returns false when it did not finish in time.
	 */
	static boolean finishBackgroundWork() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs one task at a time in order, so this countdown runs only after
		// earlier AsyncTasks finish.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		// The wait is bounded so that an unreachable feed cannot hang the run. The result is
		// returned, not asserted.
		boolean finished = done.await(20, TimeUnit.SECONDS);
		// onPostExecute is posted to the main looper. Idling runs it, so any dialog it shows
		// appears before the check.
		shadowOf(Looper.getMainLooper()).idle();
		return finished;
	}

	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		String name = System.getProperty("activity");
		// An empty property falls back to the launcher activity.
		if (name != null && !name.isEmpty())
			intent = new Intent().setClassName(context, context.getPackageName() + "." + name);
		// asSubclass throws ClassCastException when the named class is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		finishBackgroundWork();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		if (alert != null)
			System.out.println("Alert shown: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
		View root = activity.getWindow().getDecorView();
		// Measured and laid out by hand at 480x800, so the drawing matches the bitmap's fixed
		// size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// Relative to the working directory. The target folder must exist, or opening the stream
		// fails.
		File png = new File("target/screen-" + type.getSimpleName() + ".png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen of " + type.getName() + " written to " + png);
	}
}
