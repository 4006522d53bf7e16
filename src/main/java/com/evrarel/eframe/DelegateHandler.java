/*
 * Passes each message this handler receives to the delegate's handleMessage, giving the what code
 * as its own argument.
 */
package com.evrarel.eframe;

import android.os.Handler;
import android.os.Message;

class DelegateHandler extends Handler {

    @Override
	public void handleMessage(Message msg) {
    	delegate.handleMessage(msg.what, msg);
	}

	final BaseActivityDelegate delegate;

    DelegateHandler(BaseActivityDelegate delegate) {
    	this.delegate = delegate;
    }
}
