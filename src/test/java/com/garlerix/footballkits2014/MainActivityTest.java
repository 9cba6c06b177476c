/*
 * Checks MainActivity under Robolectric: its launcher buttons, the back path, the ad-blocker
 * check, the rating prompt, the About and Credits dialogs and the settings entry.
 * alertOfNextLaunch compares the latest shadow alert before and after a launch, so only an alert
 * new to that launch counts. Launches within one test share the application's SharedPreferences,
 * which is how the launch count behind the rating prompt builds up.
 */
package com.garlerix.footballkits2014;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The link that both the rate button and the About dialog's vote image must open.
	 */
	static final String MARKET = "https://market.android.com/details?id=com.garlerix.footballkits2014";
	private MainActivity activity;

	private MainActivity launch() {
		return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Launches once more and returns the alert that this launch showed, if any. */
	private AlertDialog alertOfNextLaunch() {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		launch();
		AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
		// The same instance means this launch showed no new alert.
		return after == before ? null : after;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Click handlers may post work to the main looper; idling runs that work before the test
		// checks the results.
		ShadowLooper.idleMainLooper();
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherButtonsOpenCameraAboutAndRating() {
		// The first launch shows no alert, neither the rating prompt nor any other.
		assertNull(alertOfNextLaunch());
		activity.findViewById(R.id.camButt).performClick();
		assertEquals(CameraPreview.class.getName(), nextStarted().getComponent().getClassName());
		activity.findViewById(R.id.aboutButt).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof AboutDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		activity.findViewById(R.id.rateButt).performClick();
		Intent rate = nextStarted();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(MARKET, rate.getDataString());
	}

	@Test
	public void backFinishesThroughTheOfferWall() {
		// Back does not finish at once; the finish runs only after the main looper is idled.
		launch().onBackPressed();
		assertFalse(activity.isFinishing());
		ShadowLooper.idleMainLooper();
		assertTrue(activity.isFinishing());
	}

	private AlertDialog launchWithAdBlocker() {
		// Installing a package with this name makes the next launch show an alert that names it.
		PackageInfo adBlocker = new PackageInfo();
		adBlocker.packageName = "org.adaway";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adBlocker);
		AlertDialog dialog = alertOfNextLaunch();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("org.adaway"));
		return dialog;
	}

	@Test
	public void adBlockerIsOfferedForUninstall() {
		// Positive asks the system to uninstall that package and then finishes the activity.
		click(launchWithAdBlocker(), DialogInterface.BUTTON_POSITIVE);
		Intent uninstall = nextStarted();
		assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
		assertEquals("package:org.adaway", uninstall.getDataString());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void adBlockerKeptStillFinishes() {
		// Negative starts nothing, yet the activity still finishes.
		click(launchWithAdBlocker(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void ratePromptOnTheFifthLaunchUntilRated() {
		// Launches one to four stay below the count and the fifth prompts. Later only dismisses,
		// so the sixth prompts again. Rate opens the store page, and the seventh launch shows
		// nothing.
		for (int launch = 1; launch <= 4; launch++)
			assertNull(alertOfNextLaunch());
		AlertDialog prompt = alertOfNextLaunch();
		assertEquals("Rate Us!", shadowOf(prompt).getTitle());
		assertEquals("RATE NOW", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("No", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		click(prompt, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(prompt.isShowing());
		assertNull(nextStarted());
		prompt = alertOfNextLaunch();
		click(prompt, DialogInterface.BUTTON_POSITIVE);
		assertEquals("https://play.google.com/store/apps/details?id=com.garlerix.footballkits2014",
				nextStarted().getDataString());
		assertNull(alertOfNextLaunch());
	}

	@Test
	public void noStopsTheRatePrompt() {
		// A stored count of 4 makes this test's first launch the fifth, so it prompts at once. No
		// then stops the prompt, as Rate does, without starting anything.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.garlerix.footballkits2014",
				Context.MODE_PRIVATE).edit().putLong("launch_count", 4).commit();
		click(alertOfNextLaunch(), DialogInterface.BUTTON_NEGATIVE);
		assertNull(nextStarted());
		assertNull(alertOfNextLaunch());
	}

	@Test
	public void aboutLinksAndCredits() {
		launch().findViewById(R.id.aboutButt).performClick();
		Dialog about = ShadowDialog.getLatestDialog();
		// Each link is checked through the next started intent. The open-source button swaps the
		// About dialog for Credits, whose three licence texts each mention a License.
		about.findViewById(R.id.fb_like).performClick();
		assertTrue(nextStarted().getDataString().startsWith("https://www.facebook.com/"));
		about.findViewById(R.id.abtVoteImg).performClick();
		assertEquals(MARKET, nextStarted().getDataString());
		about.findViewById(R.id.abtOpnSrcButt).performClick();
		Dialog credits = ShadowDialog.getLatestDialog();
		assertTrue(credits instanceof CreditsDialog);
		assertTrue(credits.isShowing());
		assertFalse(about.isShowing());
		for (int id : new int[] { R.id.licen_1, R.id.licen_2, R.id.licen_3 })
			assertTrue(((TextView) credits.findViewById(id)).getText().toString().contains("License"));
	}

	@Test
	public void settingsOpenFromTheSystemEntry() {
		// The system's app-preferences action, limited to this package, must resolve to Prefs,
		// whose screen holds exactly four preferences with these keys.
		Intent entry = new Intent("android.intent.action.APPLICATION_PREFERENCES")
				.setPackage("com.garlerix.footballkits2014");
		ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(entry, 0);
		assertEquals(Prefs.class.getName(), found.activityInfo.name);
		Prefs prefs = Robolectric.buildActivity(Prefs.class, entry).setup().get();
		assertEquals(4, prefs.getPreferenceScreen().getPreferenceCount());
		for (String key : new String[] { "menuSaveFilePath", "menuUseSoundEffect",
				"showMaskByDefault", "menuSaveTarget" })
			assertNotNull(prefs.findPreference(key));
	}
}
