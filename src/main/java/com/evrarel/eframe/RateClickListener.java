/*
 * The market details intent is built once, at construction, from the delegate activity's own
 * package name, and the same intent is reused on every click.
 */
package com.evrarel.eframe;

import android.content.Intent;
import android.net.Uri;

/**
 * Options menu row that opens this app's page in the market.
 */
class RateClickListener extends IntentClickListener {

    RateClickListener(BaseActivityDelegate baseactivitydelegate) {
            super(baseactivitydelegate, new Intent(Intent.ACTION_VIEW,
            		Uri.parse("market://details?id=" + baseactivitydelegate.activity.getPackageName())));
    }
}
