/*
 * Builds an explicit intent for SettingActivity once, from the delegate's activity, and leaves
 * starting it to IntentClickListener.onClick.
 */
package com.evrarel.eframe;

import android.content.Intent;

import com.evrarel.esound.SettingActivity;

/**
 * Options menu row that opens the settings screen.
 */
class SettingsClickListener extends IntentClickListener {

    SettingsClickListener(BaseActivityDelegate baseactivitydelegate) {
            super(baseactivitydelegate, new Intent(baseactivitydelegate.activity, SettingActivity.class));
    }
}
