/*
 * Dialog button listener that finishes the delegate's activity whichever button it is attached to;
 * the exit dialog uses it for Yes.
 */
package com.evrarel.eframe;

import android.content.DialogInterface;

class ExitDialogListener implements android.content.DialogInterface.OnClickListener {

    public void onClick(DialogInterface dialog, int which) {
    	delegate.activity.finish();
    }

    final BaseActivityDelegate delegate;

    ExitDialogListener(BaseActivityDelegate delegate) {
            this.delegate = delegate;
    }
}
