/*
 * Drives PushManager against a local PromoServer that answers from a JSON file and appends
 * feedback lines to a temp log. The test itself is the PushDialogListener and records show,
 * confirm and cancel in events. Each test starts and ends with the three cached push values
 * deleted. Each check builds a fresh manager, waits for a new event and compares only the events
 * it added. A new day is faked by saving last_push_date as "0".
 */
package com.evrarel.push;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.evrarel.app.AppUtils;
import com.evrarel.esound.AppTestRunner;
import com.evrarel.esound.PromoServer;
import com.evrarel.esound.SoundActivity;
import com.evrarel.esound.TestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class PushManagerTest implements PushDialogListener {
	/**
	 * Each listener call appends its word and a space, so one check's events can be compared as a
	 * single substring.
	 */
	String events = "";
	Activity activity;
	File log;
	/**
	 * check copies this into each new manager; only the last test sets it to true.
	 */
	boolean remoteOnly;

	public void onConfirm() { events += "confirm "; }
	public void onShow() { events += "show "; }
	public void onCancel() { events += "cancel "; }

	@Before
	public void setUp() throws Exception {
		clearCache();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		log = File.createTempFile("feedback", ".log");
	}

	@After
	public void tearDown() {
		PromoServer.stop();
		log.delete();
		clearCache(); // the cache folder outlives the test: leave no push for other tests
	}

	static void clearCache() {
		for (String key : new String[] {"last_push_date", "last_push_id", "push_json_cache"}) {
			// Deleting a key file that does not exist only returns false, so the cleanup works
			// whether or not a test cached anything.
			new File(AppUtils.cacheDir, key).delete();
		}
	}

	void check(String wanted) throws Exception {
		int before = events.length();
		PushManager manager = new PushManager(activity);
		manager.listener = this;
		manager.remoteOnly = remoteOnly;
		manager.check();
		// The result can arrive after check returns, so the test waits for events to grow before
		// comparing.
		TestSupport.waitUntil(() -> events.length() > before);
		assertEquals(wanted, events.substring(before));
	}

	String text(int id) {
		// Reads from the most recent dialog, so it must follow the check that showed that dialog.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	void waitFor(String line) throws Exception {
		// Feedback is sent in the background, so the log is polled until the line appears.
		TestSupport.waitUntil(() -> new String(readLog()).contains(line));
	}

	byte[] readLog() {
		try { return Files.readAllBytes(log.toPath()); } catch (Exception e) { throw new RuntimeException(e); }
	}

	@Test
	public void firstCheckOfDayAsksServerLaterChecksUseCache() throws Exception {
		PushUtils.serverUrl = PromoServer.start("stubs/promo_data.json", log);
		// No date is cached yet, so the server is asked and its first promotion is shown.
		check("show ");
		Dialog first = ShadowDialog.getLatestDialog();
		assertTrue(first.isShowing());
		assertEquals("News", text(DialogViewIds.push_dialog_title));
		assertEquals("eLock 2.1", text(DialogViewIds.push_dialog_content_maintitle));
		assertEquals("Keep apps private", text(DialogViewIds.push_dialog_content_subtitle));
		assertEquals("eLock now locks the settings screen too.", text(DialogViewIds.push_dialog_content_msg));
		// the server would now answer the second promotion: the same day shows the cached first
		check("show ");
		// A cached push still builds a new dialog on each check.
		assertNotSame(first, ShadowDialog.getLatestDialog());
		assertEquals("News", text(DialogViewIds.push_dialog_title));
	}

	@Test
	public void mainScreenStartsACheck() throws Exception {
		PushUtils.serverUrl = PromoServer.start("stubs/promo_data.json", log);
		Robolectric.buildActivity(SoundActivity.class).setup();
		// Setting up SoundActivity is enough to start a check; the wait needs the push layout, not
		// just any dialog.
		TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null
				&& ShadowDialog.getLatestDialog().findViewById(DialogViewIds.push_dialog_title) != null);
		assertEquals("News", text(DialogViewIds.push_dialog_title));
	}

	@Test
	public void buttonsOpenTargetAndReportFeedback() throws Exception {
		PushUtils.serverUrl = PromoServer.start("stubs/promo_data.json", log);
		check("show ");
		ShadowDialog.getLatestDialog().findViewById(DialogViewIds.push_dialog_button1).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals("http://app.vendor.example/elock", opened.getDataString());
		assertTrue(events.endsWith("confirm "));
		// Each feedback line holds the push_id, the action and the app package, separated by tabs.
		waitFor("101\tconfirm\tcom.evrarel.esound\n");

		PushUtils.saveValue("last_push_date", "0"); // next day: the second promotion, a market page
		check("show ");
		ShadowDialog.getLatestDialog().findViewById(DialogViewIds.push_dialog_button1).performClick();
		assertEquals("market://details?id=com.evrarel.eclean",
				shadowOf(activity).getNextStartedActivity().getDataString());
		waitFor("102\tconfirm\tcom.evrarel.esound\n");

		check("show "); // cached: the other button only closes and reports
		ShadowDialog.getLatestDialog().findViewById(DialogViewIds.push_dialog_button2).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		waitFor("102\tcancel\tcom.evrarel.esound\n");
		Thread.sleep(500); // a second send of the same press would follow at once
		// The log must hold exactly one line per press, in order.
		assertEquals("101\tconfirm\tcom.evrarel.esound\n102\tconfirm\tcom.evrarel.esound\n"
				+ "102\tcancel\tcom.evrarel.esound\n", new String(readLog()));
	}

	@Test
	public void nothingToShowReportsCancel() throws Exception {
		File data = File.createTempFile("promo", ".json");
		data.deleteOnExit();
		// A promotion list whose only entry has push_id -1, and no apps.
		Files.write(data.toPath(), "{\"apps\":[],\"promotions\":[{\"push_id\":\"-1\"}]}".getBytes());
		PushUtils.serverUrl = PromoServer.start(data.getPath(), log);
		check("cancel "); // push_id -1
		PushUtils.saveValue("last_push_date", "0");
		PushUtils.saveValue("last_push_id", "-1");
		check("cancel "); // nothing after -1: "done":"0"
		// an error reply with remote-only set ignores the cached push
		PushUtils.saveValue("last_push_date", "0");
		// A cached push marked done, which would be shown if the cache were used.
		PushUtils.saveValue("push_json_cache", "{\"done\":\"1\",\"push_id\":\"5\"}");
		// Port 1 has no listener, so the request fails.
		PushUtils.serverUrl = "http://127.0.0.1:1";
		remoteOnly = true;
		check("cancel ");
		// No dialog was ever built, so the cancel came without anything being shown.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
