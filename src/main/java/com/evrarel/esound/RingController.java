/*
 * setup builds the screen, wires both buttons and the list to this delegate, and calls load. load
 * shows the progress bar and starts run on a new thread. run collects the files with the recursive
 * scan and sends them as a message. handleMessage then stores them in files, hides the progress
 * bar and lists them all. A search only refilters that stored list through showFiles, and tapping
 * a row opens EditActivity with the file's Uri.
 */
package com.evrarel.esound;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Message;
import android.text.format.Formatter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.evrarel.eframe.BaseActivityDelegate;
import com.evrarel.esound.edit.EditActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Ring settings screen: the system picker for the phone and notice ringtones. RingActivity stores
 * what is picked, by the request code. Below them, the audio files under external storage, found
 * in the background (run) and searchable by name; a row opens the editor.
 */
public class RingController extends BaseActivityDelegate implements Runnable, AdapterView.OnItemClickListener {
	View phoneButton;
	View noticeButton;
	ListView listView;
	/**
	 * handleMessage replaces this list whole; until the scan returns it is empty, so a search
	 * finds nothing.
	 */
	List<File> files = new ArrayList<File>();

	public RingController(Activity activity) {
		super(activity);
	}

	@Override
	public void setup() {
		activity.setContentView(R.layout.esound_ring);
		SoundController.setTitleMenu(this);
		// This is set after setTitleMenu, which turns search off; in the other order this screen
		// would have no search.
		searchEnabled = true;
		titleRes = R.string.ring_setting;
		initViews();
		phoneButton = activity.findViewById(R.id.esound_ring_phone_ring_button);
		phoneButton.setOnClickListener(this);
		noticeButton = activity.findViewById(R.id.esound_ring_notice_ring_button);
		noticeButton.setOnClickListener(this);
		listView = (ListView) activity.findViewById(R.id.main_list);
		listView.setOnItemClickListener(this);
		load();
	}

	/**
	 * Opens the system ringtone picker for the type that RingActivity stores for this code.
	 */
	void pickRingtone(int type, int requestCode) {
		Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		// Preselects the current default sound of that type in the picker.
		intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI,
				RingtoneManager.getActualDefaultRingtoneUri(activity, type));
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	public void onViewClick(View view) {
		if (view == phoneButton) {
			// The phone button uses request code 1 and the notice button code 2; a new code needs
			// matching handling where RingActivity stores the result.
			pickRingtone(RingtoneManager.TYPE_RINGTONE, 1);
		} else if (view == noticeButton) {
			pickRingtone(RingtoneManager.TYPE_ALARM, 2);
		}
	}

	/**
	 * The scan's result: the files found, in message.obj.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(int what, Message message) {
		files = (List<File>) message.obj;
		progressBar.setVisibility(View.GONE);
		showFiles("");
	}

	@Override
	public void load() {
		progressBar.setVisibility(View.VISIBLE);
		new Thread(this).start();
	}

	@Override
	public void run() {
		// The scan thread fills its own list, so the files field that the screen reads changes
		// only in handleMessage.
		List<File> found = new ArrayList<File>();
		scan(new File(AppUtils.externalStorageDir), found);
		Message message = new Message();
		message.obj = found;
		sendMessage(0, message);
	}

	/**
	 * Adds the .mp3 and .wav files under dir. Files and folders whose names start with "." count
	 * only when AppUtils.showHiddenFiles is set.
	 */
	static void scan(File dir, List<File> found) {
		// listFiles returns null for an unreadable folder or a plain file, which quietly ends that
		// branch.
		File[] children = dir.listFiles();
		if (children == null) {
			return;
		}
		for (File file : children) {
			// The name is lower-cased so that Song.MP3 matches as well as song.mp3; a hidden
			// folder is skipped together with everything beneath it.
			String name = file.getName().toLowerCase();
			if (name.startsWith(".") && !AppUtils.showHiddenFiles) {
				continue;
			}
			if (file.isDirectory()) {
				scan(file, found);
			} else if (name.endsWith(".mp3") || name.endsWith(".wav")) {
				found.add(file);
			}
		}
	}

	/**
	 * Lists the files whose names contain search, ignoring case: name, then folder and size.
	 */
	void showFiles(String search) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (File file : files) {
			// contains returns true for an empty search, so an empty string lists every file; a
			// search of RING matches myring.wav.
			if (file.getName().toLowerCase().contains(search.toLowerCase())) {
				Map<String, Object> row = new HashMap<String, Object>();
				// The File is stored in the row map without being displayed, and onItemClick reads
				// it back; only name and desc are bound to text views.
				row.put("file", file);
				row.put("name", file.getName());
				row.put("desc", AppUtils.concat(file.getParent(), "  ", Formatter.formatFileSize(activity, file.length())));
				rows.add(row);
			}
		}
		listView.setAdapter(new SimpleAdapter(activity, rows, R.layout.list_item, new String[] { "name", "desc" },
				new int[] { R.id.list_item_name_textview, R.id.list_item_desc_textview }));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// EditActivity turns this Uri's path back into a File in onCreate.
		File file = (File) ((Map<?, ?>) parent.getItemAtPosition(position)).get("file");
		activity.startActivity(new Intent(activity, EditActivity.class).setData(Uri.fromFile(file)));
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onSearch(String search) {
		showFiles(search);
	}

	@Override
	public void onSearchClosed() {
		showFiles("");
	}
}
