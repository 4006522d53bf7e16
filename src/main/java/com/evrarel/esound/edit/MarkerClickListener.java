package com.evrarel.esound.edit;

import android.view.View;

/**
 * OnClickListener that plays from the start position
 */
class MarkerClickListener implements View.OnClickListener
{
    final EditActivity activity;
	MarkerClickListener(EditActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v)
	{
		// startPos is read at click time, so the current marker position is used.
		activity.playFrom(activity.startPos);
	}
}
