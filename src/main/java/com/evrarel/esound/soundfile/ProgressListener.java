/*
 * Called by AudioFile.create after each chunk of up to 64 KiB is read.
 */
package com.evrarel.esound.soundfile;

/**
 * Told how far a read has got, as a fraction from 0 to 1. Returning false stops the read; the
 * frames read so far are kept.
 */
public interface ProgressListener {
    boolean onProgress(double fraction);
}
