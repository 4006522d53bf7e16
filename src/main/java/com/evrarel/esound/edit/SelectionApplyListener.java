/*
 * Applies the waveform view's selection, copies its start, end, max position and offset back into
 * the activity, sets offsetGoal to that same offset, and only then refreshes the display and time.
 */
package com.evrarel.esound.edit;

import android.view.View;

class SelectionApplyListener implements View.OnClickListener {
	SelectionApplyListener(EditActivity editActivity) {
		activity = editActivity;
	}

	@Override
	public void onClick(View v) {
		activity.waveformView.applySelection();
		activity.startPos = activity.waveformView.getStart();
		activity.endPos = activity.waveformView.getEnd();
		activity.maxPos = activity.waveformView.getMaxPos();
		activity.offset = activity.waveformView.getOffset();
		activity.offsetGoal = activity.offset;

		activity.updateDisplay();
		activity.updateTime();
	}
	final EditActivity activity;
}
