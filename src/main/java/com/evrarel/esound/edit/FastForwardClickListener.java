/*
 * On a click during playback, jumps 5000 ms ahead but no further than playEndMsec; otherwise moves
 * focus to the end marker.
 */
package com.evrarel.esound.edit;

import android.view.View;

class FastForwardClickListener implements View.OnClickListener {
	FastForwardClickListener(EditActivity editActivity) {
		activity = editActivity;
	}

	@Override
	public void onClick(View sender) {
		if (activity.isPlaying) {
			int newPos = 5000 + activity.player
					.getCurrentPosition();
			// Example: at 58000 ms with playEndMsec 60000, the target of 63000 is clamped to
			// 60000.
			if (newPos > activity.playEndMsec) {
				newPos = activity.playEndMsec;
			}
			activity.player.seekTo(newPos);
		} else {

			activity.endMarker.requestFocus();
			activity.focusMarker(activity.endMarker);
		}
	}
	final EditActivity activity;
}
