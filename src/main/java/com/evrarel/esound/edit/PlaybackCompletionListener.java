/*
 * Forwards MediaPlayer completion to the activity's onPlaybackCompleted; the callback is
 * synchronized on this listener instance.
 */
package com.evrarel.esound.edit;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener
{
    final EditActivity activity;
    PlaybackCompletionListener(EditActivity editActivity)
    {
        activity = editActivity;
    }
    @Override
    synchronized public void onCompletion(MediaPlayer player) {
    	activity.onPlaybackCompleted();
    }
}
