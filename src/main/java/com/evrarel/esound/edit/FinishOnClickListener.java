/*
 * Finishes the activity when any button of the dialog it is set on is clicked, whatever the which
 * value.
 */
package com.evrarel.esound.edit;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener
{
    final EditActivity activity;
    FinishOnClickListener(EditActivity editActivity)
    {
    	activity = editActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    	activity.finish();
    }
}
