/*
 * setup inflates one volume row per entry of streams, gives each bar its row index as a tag and
 * the stream's maximum, and then calls refresh to copy the ringer mode and every stream volume
 * into the views. Taps on the switches change the ringer mode and refresh again. Dragging a bar
 * sets that stream's volume through onProgressChanged. load copies stored preferences into static
 * AppUtils flags that other screens read, such as showHiddenFiles in RingController.scan.
 */
package com.evrarel.esound;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evrarel.eframe.BaseActivityDelegate;
import com.evrarel.push.PushManager;

/**
 * Main screen: silent and vibrate switches, one volume bar per stream and the ring settings
 * button.
 */
public class SoundController extends BaseActivityDelegate implements SeekBar.OnSeekBarChangeListener {
	/**
	 * streams, streamNames and streamIcons are parallel: index i of each describes the same row,
	 * so all three must keep the same length and order.
	 */
	static final int[] streams = { AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION,
			AudioManager.STREAM_MUSIC, AudioManager.STREAM_ALARM, AudioManager.STREAM_SYSTEM,
			AudioManager.STREAM_VOICE_CALL };
	static final int[] streamNames = { R.string.volume_ringer, R.string.volume_notification,
			R.string.volume_music, R.string.volume_alarm, R.string.volume_system, R.string.volume_voicecall };
	static final int[] streamIcons = { R.drawable.ringervolume, R.drawable.notificationvolume,
			R.drawable.musicvolume, R.drawable.volume_alarm, R.drawable.systemvolume, R.drawable.voicecallvolume };

	AudioManager audioManager;
	View silentButton;
	View vibrateButton;
	View ringButton;
	TextView silentState;
	TextView vibrateState;
	/**
	 * Sized from streams and filled in setup, so that refresh and onProgressChanged can index both
	 * arrays by a bar's tag.
	 */
	SeekBar[] bars = new SeekBar[streams.length];
	TextView[] values = new TextView[streams.length];

	public SoundController(Activity activity) {
		super(activity);
	}

	/**
	 * Both screens share the title menu: volume control and ring settings.
	 */
	static void setTitleMenu(BaseActivityDelegate delegate) {
		// Turns search and the menu off, so a caller that wants search, as RingController does,
		// must turn it on after this call.
		delegate.searchEnabled = false;
		delegate.menuEnabled = false;
		delegate.menuTitles = new int[] { R.string.volume_control, R.string.ring_setting };
		delegate.menuIcons = new int[] { R.drawable.esound, R.drawable.ring_library };
		delegate.menuActivities = new Class[] { SoundActivity.class, RingActivity.class };
	}

	@Override
	public void setup() {
		activity.setContentView(R.layout.esound_main);
		setTitleMenu(this);
		titleRes = R.string.volume_control;
		initViews();
		// load only reads preferences into AppUtils, so it needs none of the views found below.
		load();
		// audioManager must be set before the row loop, which asks it for each stream's maximum
		// volume.
		audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		silentButton = activity.findViewById(R.id.esound_main_silent_button_menu);
		silentButton.setOnClickListener(this);
		vibrateButton = activity.findViewById(R.id.esound_main_vibrate_button_menu);
		vibrateButton.setOnClickListener(this);
		ringButton = activity.findViewById(R.id.esound_main_ring_button_menu);
		ringButton.setOnClickListener(this);
		silentState = (TextView) activity.findViewById(R.id.esound_main_silent_state_textview);
		vibrateState = (TextView) activity.findViewById(R.id.esound_main_vibrate_state_textview);
		ViewGroup list = (ViewGroup) activity.findViewById(R.id.esound_volume_list);
		for (int i = 0; i < streams.length; i++) {
			View item = activity.getLayoutInflater().inflate(R.layout.valume_item, list, false);
			((ImageView) item.findViewById(R.id.icon)).setImageResource(streamIcons[i]);
			((TextView) item.findViewById(R.id.name)).setText(streamNames[i]);
			values[i] = (TextView) item.findViewById(R.id.value);
			bars[i] = (SeekBar) item.findViewById(R.id.sb);
			// The tag is the row index that onProgressChanged uses to find the stream and its
			// value label.
			bars[i].setTag(i);
			bars[i].setMax(audioManager.getStreamMaxVolume(streams[i]));
			bars[i].setOnSeekBarChangeListener(this);
			list.addView(item);
		}
		// refresh runs only after every bar exists, because it walks all of them.
		refresh();
		new PushManager(activity).check();
	}

	/**
	 * Reads the stored settings, with preference.xml's defaults, into the AppUtils flags that
	 * SettingActivity shows.
	 */
	@Override
	public void load() {
		// With readAgain false, the XML defaults are written only when they have not been applied
		// before; the fallback values in the getters below cover any key that is still absent.
		PreferenceManager.setDefaultValues(activity, R.xml.preference, false);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		AppUtils.sameAsLastTime = prefs.getBoolean("last", false);
		AppUtils.showHiddenFiles = prefs.getBoolean("hidden", false);
		AppUtils.viewMode = prefs.getString("views", "LIST");
		AppUtils.tapMode = prefs.getString("operate", "DOUBLETAP");
	}

	@Override
	public void refresh() {
		int mode = audioManager.getRingerMode();
		// Each label reads on only in its own mode, so in normal mode both read off.
		silentState.setText(mode == AudioManager.RINGER_MODE_SILENT ? R.string.on : R.string.off);
		vibrateState.setText(mode == AudioManager.RINGER_MODE_VIBRATE ? R.string.on : R.string.off);
		for (int i = 0; i < streams.length; i++) {
			// setProgress calls onProgressChanged with fromUser false, so loading a value into the
			// bar never writes it back to the system.
			bars[i].setProgress(audioManager.getStreamVolume(streams[i]));
			values[i].setText(AppUtils.concat(bars[i].getProgress(), "/", bars[i].getMax()));
		}
	}

	@Override
	public void onResume() {
		// The volume keys or other apps may have changed the mode and volumes while this screen
		// was away.
		refresh();
	}

	/**
	 * Each switch turns its mode on, or back to normal when it is on already.
	 */
	@Override
	public void onViewClick(View view) {
		// The mode is read before the change: from vibrate, the silent switch goes to silent, and
		// from silent it goes back to normal.
		int mode = audioManager.getRingerMode();
		if (view == silentButton) {
			audioManager.setRingerMode(mode == AudioManager.RINGER_MODE_SILENT
					? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
		} else if (view == vibrateButton) {
			audioManager.setRingerMode(mode == AudioManager.RINGER_MODE_VIBRATE
					? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_VIBRATE);
		} else if (view == ringButton) {
			activity.startActivity(new Intent(activity, RingActivity.class));
		}
		refresh();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		int i = (Integer) seekBar.getTag();
		if (fromUser) {
			// Flags of 0 mean no system volume panel or sound comes with the change.
			audioManager.setStreamVolume(streams[i], progress, 0);
		}
		// The label is updated for user and programmatic changes alike, so it always follows the
		// bar.
		values[i].setText(AppUtils.concat(progress, "/", seekBar.getMax()));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void handleMessage(int what, Message message) {
	}

	@Override
	public void onSearch(String search) {
	}

	@Override
	public void onSearchClosed() {
	}
}
