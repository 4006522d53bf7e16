/*
 * Checks the ringtone screen. The title bar held by its BaseActivityDelegate swaps to a search bar
 * and back. Each of its two ring buttons starts the system ringtone picker with its own request
 * code and ringtone type, then stores the picked URI as that type's default and shows a success
 * toast.
 */
package com.evrarel.esound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.evrarel.eframe.BaseActivityDelegate;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class RingActivityTest {
	@Test
	public void titleBarFlipsToTheSearchBarAndBack() throws Exception {
		RingActivity activity = Robolectric.buildActivity(RingActivity.class).setup().get();
		BaseActivityDelegate bar = activity.delegate;
		// Waits for the progress bar to hide, which marks the end of the screen's background
		// loading, before touching the bars.
		TestSupport.waitUntil(() -> bar.progressBar.getVisibility() == View.GONE);
		bar.searchButton.performClick();
		// Running the looper over a second of virtual time lets any delayed work posted by the
		// click run before visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(bar.searchOpen);
		assertEquals(View.VISIBLE, bar.searchBar.getVisibility());
		assertEquals(View.GONE, bar.titleBar.getVisibility());
		// The search field is enabled only while the search bar is open, as the two halves of the
		// test check.
		assertTrue(bar.searchEdit.isEnabled());
		bar.searchBackButton.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(bar.searchOpen);
		assertEquals(View.GONE, bar.searchBar.getVisibility());
		assertEquals(View.VISIBLE, bar.titleBar.getVisibility());
		assertFalse(bar.searchEdit.isEnabled());
	}

	@Test
	public void ringButtonsPickAndTheResultIsStored() {
		Activity activity = Robolectric.buildActivity(RingActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		// The two arrays are parallel: the phone button maps to TYPE_RINGTONE and the notice
		// button to TYPE_ALARM.
		int[] buttons = { R.id.esound_ring_phone_ring_button, R.id.esound_ring_notice_ring_button };
		int[] types = { RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM };
		for (int i = 0; i < 2; i++) {
			activity.findViewById(buttons[i]).performClick();
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			// Request codes follow button order: 1 for phone, 2 for notice.
			assertEquals(i + 1, started.requestCode);
			assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.intent.getAction());
			assertEquals(types[i], started.intent.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));
			// Each pass picks a different media id (7, then 8), so the stored default proves the
			// result reached its own type.
			Uri picked = Uri.parse("content://media/internal/audio/media/" + (i + 7));
			// Delivers the picker's answer to the activity's result handler, as the framework
			// would.
			shadow.receiveResult(started.intent, Activity.RESULT_OK,
					new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
			assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(activity, types[i]));
			assertEquals(activity.getString(R.string.set_ring_succeed), ShadowToast.getTextOfLatestToast());
		}
	}
}
