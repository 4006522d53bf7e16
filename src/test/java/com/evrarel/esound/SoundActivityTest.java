/*
 * Checks the main screen reached through the launcher intent: its title bar, the volume rows, the
 * ringer-mode buttons, the buttons and popup-menu rows that start other screens, the confirmation
 * on back and the update dialog on first start. launch and clickMenuRow are shared helpers that
 * other tests in the package also call.
 */
package com.evrarel.esound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrarel.eframe.DoMarketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(AppTestRunner.class)
public class SoundActivityTest {
	/**
	 * Looks up the launch intent from the package manager and builds whichever activity it names,
	 * so the tests follow the manifest's launcher entry rather than a fixed class.
	 */
	static Activity launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class is loaded by name and checked to be an Activity subclass; asSubclass throws
		// ClassCastException otherwise.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks row i of the menu that the last click opened, and returns the intent it started. */
	static Intent clickMenuRow(Activity activity, int i) {
		// The popup is found as the application's latest PopupWindow, so this must follow the
		// click that opened it; the row click must also close it.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		((ViewGroup) popup.getContentView().findViewById(R.id.domo_menu_tracks)).getChildAt(i).performClick();
		assertFalse(popup.isShowing());
		// Consumes the next recorded started intent, so each call sees only the intent its own row
		// started.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void launcherStartsTheMainScreenWithItsTitleBar() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof SoundActivity);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.domo_main_title_bar).getVisibility());
		assertEquals(activity.getString(R.string.volume_control), text(activity, R.id.main_title_textview));
		// The search button is hidden on this screen.
		assertEquals(View.GONE, activity.findViewById(R.id.domo_main_search_button).getVisibility());
		// The volume list holds one child per row, six in all.
		assertEquals(6, ((ViewGroup) activity.findViewById(R.id.esound_volume_list)).getChildCount());
	}

	@Test
	public void silentAndVibrateSwitchTheRingerMode() throws Exception {
		Activity activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		activity.findViewById(R.id.esound_main_silent_button_menu).performClick();
		assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());
		assertEquals("On", text(activity, R.id.esound_main_silent_state_textview));
		// Switching to vibrate turns the silent label back to Off, so the two states exclude each
		// other.
		activity.findViewById(R.id.esound_main_vibrate_button_menu).performClick();
		assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
		assertEquals("Off", text(activity, R.id.esound_main_silent_state_textview));
		assertEquals("On", text(activity, R.id.esound_main_vibrate_state_textview));
		// A second vibrate click toggles back to the normal ringer mode.
		activity.findViewById(R.id.esound_main_vibrate_button_menu).performClick();
		assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
		assertEquals("Off", text(activity, R.id.esound_main_vibrate_state_textview));
	}

	@Test
	public void movingAVolumeBarSetsItsStream() throws Exception {
		Activity activity = launch();
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		// Volume and bar both start at zero, so a single right-key step must raise both; row index
		// 2 is the row tied to the music stream.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		View row = ((ViewGroup) activity.findViewById(R.id.esound_volume_list)).getChildAt(2);
		SeekBar bar = (SeekBar) row.findViewById(R.id.sb);
		bar.setProgress(0);
		// The key press moves the progress by one key increment as a user change, and the stream
		// volume must follow it.
		bar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertEquals(bar.getProgress(), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(bar.getProgress() > 0);
		// The value label reads progress, a slash, then max.
		assertEquals(bar.getProgress() + "/" + bar.getMax(), ((TextView) row.findViewById(R.id.value)).getText().toString());
	}

	@Test
	public void ringButtonTitleMenuAndMarketButtonStartTheirScreens() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.esound_main_ring_button_menu).performClick();
		assertEquals(RingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.main_title_textview).performClick();
		// Row 1 of the title menu leads to the same RingActivity as the ring button.
		assertEquals(RingActivity.class.getName(), clickMenuRow(activity, 1).getComponent().getClassName());
		activity.findViewById(R.id.domo_main_market).performClick();
		assertEquals(DoMarketActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void optionsMenuRowsStartSettingsHelpRateAndShare() throws Exception {
		Activity activity = launch();
		activity.findViewById(R.id.domo_main_domo_button).performClick();
		assertEquals(SettingActivity.class.getName(), clickMenuRow(activity, 0).getComponent().getClassName());
		// The menu key opens the same popup as the options button, so row 1 is Help either way.
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(HelpActivity.class.getName(), clickMenuRow(activity, 1).getComponent().getClassName());
		activity.findViewById(R.id.domo_main_domo_button).performClick();
		// Row 2 opens the app's own market details page; row 3 wraps a share intent in a chooser.
		assertEquals("market://details?id=com.evrarel.esound", clickMenuRow(activity, 2).getDataString());
		activity.findViewById(R.id.domo_main_domo_button).performClick();
		Intent chooser = clickMenuRow(activity, 3);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent sits inside the chooser under EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(activity.getString(R.string.domo_share_message), share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void backAsksBeforeFinishing() throws Exception {
		Activity activity = launch();
		// Back only asks: the activity keeps running until the dialog's positive button is
		// clicked.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's click handling is posted, so the looper runs before finishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void updateDialogShowsOnlyOnTheFirstStartOfAVersion() throws Exception {
		launch();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog shows on the first launch while the app version is 1.
		assertEquals(1, AppUtils.getAppVersion(RuntimeEnvironment.getApplication()));
		dialog.dismiss();
		// Clearing the recorded dialogs makes a null result mean that the second launch opened
		// none at all.
		ShadowDialog.reset();
		launch();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
