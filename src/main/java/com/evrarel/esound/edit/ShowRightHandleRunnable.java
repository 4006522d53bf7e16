/*
 * Shows the end marker: sets endVisible and gives the marker full alpha, 255 on the 0 to 255
 * scale.
 */
package com.evrarel.esound.edit;

class ShowRightHandleRunnable implements Runnable {
    ShowRightHandleRunnable(EditActivity editActivity)
    {
        activity = editActivity;
    }
    @Override
    public void run()
    {
    	activity.endVisible = true;
    	activity.endMarker.setAlpha(255);
    }
    final EditActivity activity;
}
