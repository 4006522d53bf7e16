/*
 * Progress listener for the read-back in SaveClipThread; it returns true for every fraction and
 * keeps no progress state.
 */
package com.evrarel.esound.edit;

import com.evrarel.esound.soundfile.ProgressListener;

class SaveProgressListener implements ProgressListener
{
    final SaveClipThread saveThread;
    SaveProgressListener(SaveClipThread saveThread)
    {
        this.saveThread = saveThread;
    }
    @Override
    public boolean onProgress(double frac)
    {
        return true;
    }
}
