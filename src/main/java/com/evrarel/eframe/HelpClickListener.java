/*
 * Builds an explicit intent for HelpActivity once, from the delegate's activity, and leaves
 * starting it to IntentClickListener.onClick.
 */
package com.evrarel.eframe;

import android.content.Intent;

import com.evrarel.esound.HelpActivity;

/**
 * Options menu row that opens the help screen.
 */
class HelpClickListener extends IntentClickListener {

    HelpClickListener(BaseActivityDelegate baseactivitydelegate) {
            super(baseactivitydelegate, new Intent(baseactivitydelegate.activity, HelpActivity.class));
    }
}
