/*
 * On a click during playback, jumps 5000 ms back but not before playStartMsec; otherwise moves
 * focus to the start marker.
 */
package com.evrarel.esound.edit;

import android.view.View;

class RewindClickListener implements View.OnClickListener {
	RewindClickListener(EditActivity editActivity) {
		activity = editActivity;
	}

	@Override
	public void onClick(View sender) {
		if (activity.isPlaying) {
			int newPos = activity.player.getCurrentPosition() - 5000;
			// Example: at 3000 ms with playStartMsec 1000, the target of -2000 is raised to 1000.
			if (newPos < activity.playStartMsec) {
				newPos = activity.playStartMsec;
			}
			activity.player.seekTo(newPos);
		} else {

			activity.startMarker.requestFocus();
			activity.focusMarker(activity.startMarker);
		}
	}
	final EditActivity activity;
}
