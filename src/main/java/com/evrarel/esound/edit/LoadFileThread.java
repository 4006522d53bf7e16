/*
 * Loads the source file into activity.soundFile on a background thread and reports the outcome
 * through the activity's message codes. Every path sends 6 first; a thrown failure adds 0, an
 * unreadable extension adds 2 with an error text, and success either posts PostLoadRunnable or
 * finishes an inactive activity.
 */
package com.evrarel.esound.edit;

import android.os.Message;

import com.evrarel.esound.R;
import com.evrarel.esound.soundfile.AudioFile;
import com.evrarel.esound.soundfile.ProgressListener;

class LoadFileThread extends Thread
{
    LoadFileThread(EditActivity editActivity, ProgressListener progressListener)
    {
        activity = editActivity;
        this.progressListener = progressListener;
    }
    @Override
    public void run()
    {
        // AudioFile.create gives null for an extension it can't read, which the null check below
        // reports; a file that it fails to read is reported as a read error.
        try
        {
        // Load the sound file in a background thread
        activity.soundFile = AudioFile.create(activity.sourceFile.getAbsolutePath(),
                                    progressListener);
        }
        catch (final Exception e)
        {
        	activity.sendEmptyMessage(6);
        	activity.sendEmptyMessage(0);
        	return;
        }
        try
        {
        	if (activity.soundFile == null) {
            activity.sendEmptyMessage(6);
                String errorMessage;
                  // The name is lowercased, then split on dots, and split drops trailing empty
                  // pieces: "song" and "song." give the no-extension text, while ".MP3" gives two
                  // pieces and the bad-extension text plus " mp3".
                  String[] components = activity.sourceFile.getName().toLowerCase().split("\\.");
                  if (components.length < 2) {
                      errorMessage = activity.getResources().getString(R.string.no_extension_error);
                  } else {
                      errorMessage = activity.getResources().getString(
                                      R.string.bad_extension_error) +
                                    " " + components[components.length - 1];
                  }
                  Message msg = new Message();
                  msg.obj = errorMessage;
            activity.sendMessage(2,msg);
                return;
        	}
        }
        catch ( final Exception e)
        {
        	// A failure while building the error text lands here and sends 6 and 0.
        	activity.sendEmptyMessage(6);
        	activity.sendEmptyMessage(0);
        	return;
        }
        activity.sendEmptyMessage(6);
        if (activity.isActive)
        {
            // Posting moves onSoundFileLoaded onto the handler's thread, off this loader thread.
            activity.handler.post(new PostLoadRunnable(this));
        }
        else
        {
        	activity.finish();
        }
    }
	private final ProgressListener progressListener;
    final EditActivity activity;
}
