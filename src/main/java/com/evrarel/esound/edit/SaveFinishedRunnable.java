package com.evrarel.esound.edit;

import java.io.File;

/**
 * Runs on the activity's handler after a save and passes the name, path, file and mode to
 * onClipSaved unchanged.
 */
class SaveFinishedRunnable implements Runnable {
    SaveFinishedRunnable(SaveClipThread saveThread1, String outputName, String outputFile, File outFile, int fileSize)
    {
    	saveThread = saveThread1;
    	this.outputName = outputName;
    	this.outputFile = outputFile;
    	this.outFile = outFile;
    	mode = fileSize;
    }
    @Override
    public void run()
    {
    	saveThread.activity.onClipSaved(outputName, outputFile, outFile, mode);
    }
    final SaveClipThread saveThread;
    private final String outputName;
    private final String outputFile;
    private final File outFile;
    private final int mode;
}
