/*
 * Posted by LoadFileThread after a successful load, it calls onSoundFileLoaded on the handler's
 * thread.
 */
package com.evrarel.esound.edit;

class PostLoadRunnable implements Runnable {
    final LoadFileThread loader;
    PostLoadRunnable(LoadFileThread loadFileThread)
    {
        loader = loadFileThread;
    }
    @Override
    public void run()
    {
        loader.activity.onSoundFileLoaded();
    }
}
