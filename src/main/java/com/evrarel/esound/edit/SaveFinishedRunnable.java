package com.evrarel.esound.edit;

import java.io.File;

/**
 * Runs on the activity's handler after a save and passes the name, path, file and duration to
 * onClipSaved unchanged.
 */
class SaveFinishedRunnable implements Runnable {
    SaveFinishedRunnable(SaveClipThread saveThread, String outputName, String outputFile, File outFile, int duration)
    {
    	this.saveThread = saveThread;
    	this.outputName = outputName;
    	this.outputFile = outputFile;
    	this.outFile = outFile;
    	this.duration = duration;
    }
    @Override
    public void run()
    {
    	saveThread.activity.onClipSaved(outputName, outputFile, outFile, duration);
    }
    final SaveClipThread saveThread;
    private final String outputName;
    private final String outputFile;
    private final File outFile;
    private final int duration;
}
