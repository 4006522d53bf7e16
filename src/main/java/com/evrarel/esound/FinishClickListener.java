/*
 * Closes the given help activity when the view it is attached to is clicked.
 */
package com.evrarel.esound;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final HelpActivity activity;
    
    FinishClickListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
