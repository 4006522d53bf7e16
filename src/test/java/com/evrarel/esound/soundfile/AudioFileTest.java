/*
 * Builds small WAV and MP3 files byte by byte and loads them with AudioFile.create. It checks the
 * frame count, sample rate, samples per frame and per-frame gains of each file. It then writes a
 * range of frames with writeFile and reads that file back to check it holds just those frames. All
 * files live in the TemporaryFolder rule's folder, which JUnit deletes after each test.
 */
package com.evrarel.esound.soundfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AudioFileTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Mono, 16 bits, 8000 Hz; sample i is i. */
    public static File wav(File file, int samples) throws IOException {
        // 44 header bytes plus two bytes per 16-bit sample, little-endian as RIFF requires; 3000
        // samples give 6044 bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size counts all bytes after its own 8, that is 36 header bytes plus the data.
        // The 16-byte fmt chunk that follows gives PCM format 1, one channel, 8000 Hz, 16000 bytes
        // per second (8000 × 2), block align 2 and 16 bits.
        b.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            // Sample i holds the value i, so each frame's peak is its last index, which the gain
            // checks rely on.
            b.putShort((short) i);
        }
        return write(file, b.array());
    }

    /** An ID3v2 tag, then MPEG-1 Layer III frames of 417 bytes, zero but for each global_gain. */
    public static File mp3(File file, int... gains) throws IOException {
        // The first 20 bytes are the tag: a 10-byte ID3v2 header whose size field declares 10 more
        // tag bytes, so frame i starts at 20 + 417·i.
        byte[] data = new byte[20 + 417 * gains.length];
        System.arraycopy(new byte[] {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 10}, 0, data, 0, 10);
        for (int i = 0; i < gains.length; i++) {
            int pos = 20 + 417 * i;
            System.arraycopy(new byte[] {(byte) 0xff, (byte) 0xfb, (byte) 0x90, 0}, 0, data, pos, 4);
            // The side info follows the 4-byte header, and for the stereo mode this header sets,
            // the first granule's 8-bit global_gain starts 41 bits in. It therefore spans the low
            // 7 bits of byte 9 and the top bit of byte 10: gain 200 puts 100 in byte 9 and 0 in
            // byte 10's top bit.
            data[pos + 9] = (byte) (gains[i] >> 1);
            data[pos + 10] = (byte) (gains[i] << 7);
        }
        return write(file, data);
    }

    static File write(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(data);
        out.close();
        return file;
    }

    @Test
    public void readsWavAndWritesAPartThatReadsBack() throws IOException {
        // The lambda is the listener consulted while reading; answering true lets the whole file
        // load, and the upper-case .WAV name still loads as WAV.
        AudioFile sound = AudioFile.create(wav(tmp.newFile("a.WAV"), 3000).getPath(), f -> true);
        // 3000 samples at 1024 per frame give two full frames plus a 952-sample remainder, which
        // counts as a third frame.
        assertEquals(3, sound.getNumFrames());
        assertEquals(8000, sound.getSampleRate());
        assertEquals(1024, sound.getSamplesPerFrame());
        // Peaks 1023, 2047, 2999 scaled by 1/128.
        assertArrayEquals(new int[] {7, 15, 23}, Arrays.copyOf(sound.getFrameGains(), 3));

        File part = tmp.newFile("part.wav");
        // Starts at frame 1 and asks for 5, but only frames 1 and 2 exist, so the part holds
        // samples 1024 to 2999: 1976 samples, or 3952 bytes after a new 44-byte header.
        sound.writeFile(part, 1, 5);
        assertEquals(44 + (3000 - 1024) * 2, part.length());
        AudioFile back = AudioFile.create(part.getPath(), f -> true);
        assertEquals(2, back.getNumFrames());
        assertEquals(8000, back.getSampleRate());
        // The copied samples keep their values, so peaks 2047 and 2999 give the source's gains 15
        // and 23.
        assertArrayEquals(new int[] {15, 23}, Arrays.copyOf(back.getFrameGains(), 2));

        // A listener that says stop ends the read after its first 64 KB: 32 of 40 frames.
        File big = wav(tmp.newFile("big.wav"), 40000);
        // 40000 / 1024 is about 39.06, so 40 frames.
        assertEquals(40, AudioFile.create(big.getPath(), f -> true).getNumFrames());
        // 64 KB holds about 32768 16-bit samples, which is 32 frames of 1024.
        assertEquals(32, AudioFile.create(big.getPath(), f -> false).getNumFrames());
    }

    @Test
    public void readsMp3FramesAndWritesAPartThatReadsBack() throws IOException {
        AudioFile sound = AudioFile.create(mp3(tmp.newFile("b.mp3"), 90, 200, 150, 255).getPath(), f -> true);
        assertEquals(4, sound.getNumFrames());
        // 44100 Hz and 1152 samples come from the MPEG-1 Layer III frame header, not from a
        // WAV-style field.
        assertEquals(44100, sound.getSampleRate());
        assertEquals(1152, sound.getSamplesPerFrame());
        assertArrayEquals(new int[] {90, 200, 150, 255}, Arrays.copyOf(sound.getFrameGains(), 4));

        File part = tmp.newFile("part.mp3");
        sound.writeFile(part, 1, 2);
        // Only the frames are written, with no ID3 tag: 834 bytes.
        assertEquals(2 * 417, part.length());
        AudioFile back = AudioFile.create(part.getPath(), f -> true);
        // Reading the part back with its own frame count confirms it holds exactly those two
        // frames.
        assertArrayEquals(new int[] {200, 150}, Arrays.copyOf(back.getFrameGains(), back.getNumFrames()));
    }
}
