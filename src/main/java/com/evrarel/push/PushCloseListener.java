/*
 * Dismisses first, then sends "cancel" feedback through the owner; unlike the confirm button it
 * never opens content or notifies the owner's listener.
 */
package com.evrarel.push;

import android.app.Dialog;
import android.view.View;

/**
 * Other button of the push dialog: reports it and closes the dialog.
 */
class PushCloseListener implements View.OnClickListener {

	final PushManager owner;

	final Dialog dialog;

	PushCloseListener(PushManager owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.sendFeedback("cancel");
	}
}
