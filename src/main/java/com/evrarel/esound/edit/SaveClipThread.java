/*
 * Writes the chosen span of the loaded sound to filePath on a background thread, reads the written
 * file back with AudioFile.create, then posts SaveFinishedRunnable to the activity's handler.
 * Every path sends code 6; a failed write also sends 3 or 1 and stops.
 */
package com.evrarel.esound.edit;

import java.io.File;

import com.evrarel.esound.soundfile.AudioFile;

class SaveClipThread extends Thread
{
    SaveClipThread(EditActivity editActivity, String outputFile, int startOffset, int endOffset, String outputName, int duration)
    {
        activity = editActivity;
        filePath = outputFile;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.outputName = outputName;
        // The duration reaches onClipSaved unchanged.
        this.duration = duration;
    }
    @Override
    public void run()
    {
        File outFile = new File(filePath);
        SaveProgressListener listener;
    	try
        {
        	// The third argument is a length: startOffset 100 and endOffset 350 write 250 starting
        	// at 100.
        	activity.soundFile.writeFile(outFile, startOffset, endOffset - startOffset);
            // Built only once the write has succeeded.
            listener =   new SaveProgressListener(this);
        }
        catch ( final Exception e)
        {
        	activity.sendEmptyMessage(6 );
        	String message = e.getMessage();
        	// A message holding this text, such as "write failed: ENOSPC (No space left on device)",
        	// sends 3. Any other failure, including a null message, sends 1.
        	if (message != null && message.contains("No space left on device"))
        	{
        		activity.sendEmptyMessage(3);
        	}
        	else
        	{
        		activity.sendEmptyMessage(1);
        	}
        	return;
        }
        try
        {
            // The read-back result is discarded and its exceptions are ignored, so the finished
            // step is posted either way.
            AudioFile
                .create(filePath, listener);
        }
        catch ( final Exception e)
        {
        }

        activity.sendEmptyMessage(6);
        activity.handler.post(new SaveFinishedRunnable(this, outputName, filePath, outFile, duration));
    }
	private final String outputName;
	private final int endOffset;
	private final String filePath;
	private final int duration;
	private final int startOffset;
    final EditActivity activity;
}
