/*
 * Forwards every message it receives to the activity's handleMessage, passing the what code and
 * the message itself.
 */
package com.evrarel.esound.edit;

import android.os.Handler;
import android.os.Message;

class EditHandler extends Handler
{
    EditHandler(EditActivity editActivity)
    {
        activity = editActivity;
    }
    @Override
    public void handleMessage(Message msg)
    {
    	activity.handleMessage(msg.what, msg);
    }
    final EditActivity activity;
}
