/*
 * Drives the app-list screen against a local HTTP server that is started once for the whole class.
 * Every test goes through open, which points the loader at a URL, builds the activity and runs the
 * main looper until the loading dialog closes. One test checks that server data becomes tabs,
 * pager pages and list rows, and that a row click starts either a market intent or a download
 * intent. The other checks the failure paths: an unreachable or non-JSON reply leaves no pager
 * adapter and no tabs and shows an alert text, and a settings dialog is added when no network is
 * active.
 */
package com.evrarel.eframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarel.esound.AppTestRunner;
import com.evrarel.esound.PromoServer;
import com.evrarel.esound.R;
import com.evrarel.esound.TestSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(AppTestRunner.class)
public class DoMarketActivityTest {
	/**
	 * Base URL returned by PromoServer.start; every test builds its request URLs from it, so it
	 * must be set before any test runs.
	 */
	static String server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Null means the server writes no feedback log.
		server = PromoServer.start("stubs/promo_data.json", null);
	}

	@AfterClass
	public static void stopServer() {
		PromoServer.stop();
	}

	static DoMarketActivity open(String url) throws InterruptedException {
		// The load that starts during setup reads this static URL, so it has to be assigned before
		// the activity is built. It also stays set for later tests, which is why every test goes
		// through this helper.
		LoadAppsTask.serverUrl = url;
		DoMarketActivity activity = Robolectric.buildActivity(DoMarketActivity.class).setup().get();
		// The loading dialog closing marks the end of the background load, whether it succeeded or
		// failed; waitUntil keeps running the main looper so the posted result can arrive.
		TestSupport.waitUntil(() -> !activity.dialog.isShowing());
		return activity;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsTabsAndRowsFromServer_tabMovesPager_rowOpensMarketOrDownload() throws Exception {
		DoMarketActivity activity = open(server);
		assertEquals(2, activity.tabs.getChildCount());
		assertEquals("Tools", ((TextView) activity.tabs.getChildAt(0)).getText());
		assertEquals("Communication", ((TextView) activity.tabs.getChildAt(1)).getText());
		// Page 0 of the pager is the first tab's list; its row at child index 1 is the one checked
		// below.
		ListView list = (ListView) activity.pager.getChildAt(0);
		View row = list.getChildAt(1);
		assertEquals("eClean", text(row, android.R.id.title));
		// The summary joins the description, a newline, then the version and the size separated by
		// two spaces.
		assertEquals("Frees storage by removing leftover files.\n1.0  0.9 MB", text(row, android.R.id.summary));
		ImageView icon = (ImageView) row.findViewById(android.R.id.icon);
		// The icon loads in the background and becomes a TransitionDrawable only once the result
		// is posted back, so the test polls instead of asserting at once.
		TestSupport.waitUntil(() -> icon.getDrawable() instanceof TransitionDrawable);

		activity.tabs.getChildAt(1).performClick();
		// The page change is posted, so the looper must run before the current item and the tab
		// selection are read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, activity.pager.getCurrentItem());
		assertEquals(true, activity.tabs.getChildAt(1).isSelected());
		assertEquals(false, activity.tabs.getChildAt(0).isSelected());

		// While marketInstalled is still false, the click falls back to the download URL.
		list.performItemClick(row, 1, 1);
		assertEquals("http://app.vendor.example/download/eclean.apk",
				shadowOf(activity).getNextStartedActivity().getDataString());
		// Setting the field directly switches the same click to the market details link without
		// installing anything.
		activity.marketInstalled = true;
		list.performItemClick(row, 1, 1);
		assertEquals("market://details?id=com.evrarel.eclean", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void serverDownOrReplyNotJson_showsAlertAndNoPage() throws Exception {
		// Nothing is expected to answer on this local port, so the load fails before any data is
		// parsed.
		DoMarketActivity activity = open("http://127.0.0.1:1");
		assertEquals(activity.getString(R.string.nodata), activity.alertText.getText().toString());
		assertEquals(View.VISIBLE, activity.alertText.getVisibility());
		assertNull(activity.pager.getAdapter());
		assertEquals(0, activity.tabs.getChildCount());
		// The latest dialog is still the activity's own loading dialog, so with a network present
		// no second alert was raised.
		assertSame(activity.dialog, ShadowAlertDialog.getLatestAlertDialog()); // no network dialog

		// The icon path answers a POST with 404; without a network the message says so.
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the failure text changes to the disconnect message and an extra
		// alert is shown.
		shadowOf(cm).setActiveNetworkInfo(null);
		activity = open(server + "/icons/elock.png");
		assertEquals(activity.getString(R.string.network_disconnect_msg), activity.alertText.getText().toString());
		assertNull(activity.pager.getAdapter());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.network_disconnect_title), shadowOf(alert).getTitle().toString());
		// The alert's negative button leads to the wireless settings screen; the looper is idled
		// so the click's handling runs before the started intent is read.
		alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("android.settings.WIRELESS_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
	}
}
