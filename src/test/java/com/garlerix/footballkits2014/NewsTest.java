/*
 * Runs MainActivity's announcements check against a local HTTP server that serves XML files from a
 * temporary folder. Each start writes the feed as suits_announce.xml, clears MainActivity's static
 * newsChecked flag so the check runs again, and waits for the background load to deliver. The
 * tests cover which target and version range show the dialog and when the item number is stored
 * under LastSuitCamNewsNo.
 */
package com.garlerix.footballkits2014;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import announcements.AnnouncementServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The announcements, served on 127.0.0.1 by the stand-in server, with the JVM proxy pointing at it. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
	private File feeds;
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		feeds = Files.createTempDirectory("feeds").toFile();
		// Port 0 takes any free port; the real port is read back for the proxy setting.
		server = AnnouncementServer.start(0, feeds);
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stop() {
		server.stop(0);
		// Moves the proxy port away from the stopped server's port.
		System.setProperty("http.proxyPort", "9");
	}

	/**
	 * Builds a feed with the given number, target and version range. Its link text holds a line
	 * break, which the opened URL is expected not to contain.
	 */
	private static String feed(String number, String target, String min, String max) {
		return "<?xml version=\"1.0\"?>\n<news>\n<number>" + number + "</number>\n<target>" + target
				+ "</target>\n<minVersion>" + min + "</minVersion>\n<maxVersion>" + max
				+ "</maxVersion>\n<title>New kits</title>\n<text>Try them on</text>\n"
				+ "<link>http://announcements.example/new\nkits.html</link>\n</news>\n";
	}

	/** Starts the launcher as a new process would, with this feed, and waits for its news check. */
	private MainActivity startWith(String feed) throws Exception {
		Files.write(new File(feeds, "suits_announce.xml").toPath(), feed.getBytes("UTF-8"));
		// The flag is static, so without this reset a second start in the same test would not
		// fetch again.
		Field checked = MainActivity.class.getDeclaredField("newsChecked");
		checked.setAccessible(true);
		checked.set(null, false);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Fails the test if the load did not finish within the 20 seconds that
		// finishBackgroundWork waits.
		assertTrue(Launcher.finishBackgroundWork());
		return activity;
	}

	private static String storedNumber() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getString("LastSuitCamNewsNo", null);
	}

	@Test
	public void newItemShowsOnceAndItsLinkOpens() throws Exception {
		MainActivity activity = startWith(feed("7", "ALL", "1", "3"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Target ALL with range 1 to 3 shows and stores 7. A second start with the same number
		// shows no new dialog, even though its target differs.
		assertEquals("New kits", shadowOf(dialog).getTitle());
		assertEquals("7", storedNumber());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals("http://announcements.example/newkits.html", link.getDataString());
		startWith(feed("7", "FREE", "1", "3"));
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void otherTargetIsNotShown() throws Exception {
		startWith(feed("8", "PRO", "1", "3"));
		// Target PRO only gives a toast; no dialog is shown and no number is stored.
		assertEquals("NONE TARGET PKG NEWS", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(storedNumber());
	}

	@Test
	public void versionOutsideTheRangeIsStoredButNotShown() throws Exception {
		// Range 2 to 5 leaves this app's version out, yet the number 9 is still stored.
		startWith(feed("9", "FREE", "2", "5"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("9", storedNumber());
	}

	@Test
	public void badFeedOrNoFeedShowsNothing() throws Exception {
		// A truncated feed fails to parse, and then the moved proxy port makes the fetch fail;
		// neither case shows a dialog or stores a number.
		startWith("<news><number>10</number><target>ALL");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		System.setProperty("http.proxyPort", "9");
		startWith(feed("11", "ALL", "1", "3"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertNull(storedNumber());
	}
}
