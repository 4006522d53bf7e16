/*
 * Holds one prebuilt intent and starts it from the delegate's activity on every click; subclasses
 * differ only in the intent they pass to the constructor.
 */
package com.evrarel.eframe;

import android.content.Intent;
import android.view.View;

/**
 * Starts the given intent from the delegate's activity.
 */
class IntentClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    	delegate.activity.startActivity(intent);
    }

    final BaseActivityDelegate delegate;
    final Intent intent;

    IntentClickListener(BaseActivityDelegate baseactivitydelegate, Intent intent) {
            delegate = baseactivitydelegate;
            this.intent = intent;
    }
}
