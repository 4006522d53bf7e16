/*
 * Acts in a fixed order: dismiss, open the promotion through PushManager.openContent, send
 * "confirm" feedback on a background thread, then tell the optional listener.
 */
package com.evrarel.push;

import android.app.Dialog;
import android.view.View;

/**
 * Confirm button of the push dialog: opens the promotion, reports it and closes the dialog.
 */
class PushConfirmListener implements View.OnClickListener {

	final PushManager owner;

	final Dialog dialog;

	PushConfirmListener(PushManager owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		owner.openContent();
		owner.sendFeedback("confirm");
		if(owner.listener != null) {
			owner.listener.onConfirm();
		}
	}
}
