/*
 * Builds a new send intent on each click from three string resources: the subject, the message
 * text and the chooser's title.
 */
package com.evrarel.eframe;

import android.content.Intent;
import android.view.View;

import com.evrarel.esound.R;

/**
 * Options menu row that shares the share message through a chooser.
 */
class ShareClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
    	Intent intent = new Intent(Intent.ACTION_SEND);
    	intent.setType("text/plain");
    	intent.putExtra(Intent.EXTRA_SUBJECT, delegate.activity.getString(R.string.domo_share_message_title));
    	intent.putExtra(Intent.EXTRA_TEXT, delegate.activity.getString(R.string.domo_share_message));
    	// Wrapping the send intent in a chooser makes the system ask which app to use every time,
    	// instead of using a remembered default.
    	delegate.activity.startActivity(Intent.createChooser(intent, delegate.activity.getString(R.string.domo_share_by)));
    }

    final BaseActivityDelegate delegate;

    ShareClickListener(BaseActivityDelegate baseactivitydelegate) {
            delegate = baseactivitydelegate;
    }
}
