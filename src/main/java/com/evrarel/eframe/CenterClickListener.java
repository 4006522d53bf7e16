/*
 * Builds an explicit intent for DoMarketActivity once, from the delegate's activity, and leaves
 * starting it to IntentClickListener.onClick.
 */
package com.evrarel.eframe;

import android.content.Intent;

/**
 * Options menu row that opens the more apps market, as the market button does.
 */
class CenterClickListener extends IntentClickListener {

    CenterClickListener(BaseActivityDelegate baseactivitydelegate) {
            super(baseactivitydelegate, new Intent(baseactivitydelegate.activity, DoMarketActivity.class));
    }
}
