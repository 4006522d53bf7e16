/*
 * Forwards each click on the view it is attached to to the activity's onPlayClicked.
 */
package com.evrarel.esound.edit;

import android.view.View;

class PlayButtonListener implements View.OnClickListener {
	PlayButtonListener(EditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View sender) {
		activity.onPlayClicked();
		
	}
	final EditActivity activity;
}
