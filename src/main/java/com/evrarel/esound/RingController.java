package com.evrarel.esound;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Message;
import android.view.View;

import com.evrarel.eframe.BaseActivityDelegate;

/**
 * Ring settings screen: the system picker for the phone and notice ringtones. RingActivity stores
 * what is picked, by the request code.
 */
public class RingController extends BaseActivityDelegate {
	View phoneButton;
	View noticeButton;

	public RingController(Activity activity) {
		super(activity);
	}

	@Override
	public void setup() {
		activity.setContentView(R.layout.esound_ring);
		SoundController.setTitleMenu(this);
		titleRes = R.string.ring_setting;
		initViews();
		phoneButton = activity.findViewById(R.id.esound_ring_phone_ring_button);
		phoneButton.setOnClickListener(this);
		noticeButton = activity.findViewById(R.id.esound_ring_notice_ring_button);
		noticeButton.setOnClickListener(this);
	}

	/**
	 * Opens the system ringtone picker for the type that RingActivity stores for this code.
	 */
	void pickRingtone(int type, int requestCode) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
				RingtoneManager.getActualDefaultRingtoneUri(activity, type));
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onViewClick(View view) {
		if (view == phoneButton) {
			pickRingtone(RingtoneManager.TYPE_RINGTONE, 1);
		} else if (view == noticeButton) {
			pickRingtone(RingtoneManager.TYPE_ALARM, 2);
		}
	}

	@Override
	public void handleMessage(int what, Message message) {
	}

	@Override
	public void load() {
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onSearch(String search) {
	}

	@Override
	public void onSearchClosed() {
	}
}
