/*
 * Shows the start marker: sets startVisible and gives the marker full alpha, 255 on the 0 to 255
 * scale.
 */
package com.evrarel.esound.edit;

class ShowLeftHandleRunnable implements Runnable {
    ShowLeftHandleRunnable(EditActivity editActivity)
    {
        activity = editActivity;
    }
    @Override
    public void run()
    {
    	activity.startVisible = true;
    	activity.startMarker.setAlpha(255);
    }
    final EditActivity activity;
}
