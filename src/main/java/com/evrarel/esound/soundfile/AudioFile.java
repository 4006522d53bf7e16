/*
 * Loads a whole WAV or MP3 file into memory and splits it into frames, recording each frame's byte
 * offset, byte length and gain in parallel arrays. create reads the bytes, then readWav or readMp3
 * walks the headers, sets the sample rate and samples per frame, and calls addFrame in file order.
 * The editor draws the gains and converts positions with the rates, and writeFile cuts a frame
 * range back out of the kept bytes.
 */
package com.evrarel.esound.soundfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * A WAV (16-bit PCM) or MP3 file split into frames, each with a gain from 0 to 255 for the
 * waveform. A WAV frame holds 1024 samples per channel; an MP3 frame is one MPEG Layer III frame.
 * The file's bytes are kept, so writeFile copies frames as they are.
 */
public class AudioFile {
    static final int WAV_FRAME = 1024;

    // Layer III bitrates in kbps by bitrate index: MPEG-1, then MPEG-2 and MPEG-2.5.
    private static final int[] BITRATES_V1 = {0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    private static final int[] BITRATES_V2 = {0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160};
    // MPEG-1 sample rates by index; MPEG-2 halves them and MPEG-2.5 quarters them.
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    private final boolean mp3;
    private byte[] data;
    private ByteBuffer buffer;
    private int numFrames;
    /**
     * Parallel arrays indexed by frame, grown by doubling; only the first numFrames entries are
     * meaningful, and getFrameGains hands out the longer array itself.
     */
    private int[] frameOffsets = new int[64];
    private int[] frameLengths = new int[64];
    private int[] frameGains = new int[64];
    private int sampleRate;
    private int samplesPerFrame;
    private int channels;
    private int blockAlign;

    private AudioFile(boolean mp3) {
        this.mp3 = mp3;
    }

    /**
     * Returns null unless the name ends in .wav or .mp3 (any case). Throws IOException for a WAV
     * that is not 16-bit PCM RIFF.
     */
    public static AudioFile create(String path, ProgressListener listener) throws IOException {
        String name = path.toLowerCase();
        if (!name.endsWith(".wav") && !name.endsWith(".mp3")) {
            return null;
        }
        AudioFile sound = new AudioFile(name.endsWith(".mp3"));
        // The buffer is sized to the whole file; after a cancel the unread tail stays zero and
        // only the first length bytes are parsed, while getFileSizeBytes still reports the whole
        // size.
        byte[] data = new byte[(int) new File(path).length()];
        int length = 0;
        InputStream in = new FileInputStream(path);
        try {
            int n;
            while (length < data.length
                    && (n = in.read(data, length, Math.min(65536, data.length - length))) > 0) {
                length += n;
                if (!listener.onProgress((double) length / data.length)) {
                    break;
                }
            }
        } finally {
            in.close();
        }
        sound.data = data;
        if (sound.mp3) {
            sound.buffer = ByteBuffer.wrap(data);
            sound.readMp3(length);
        } else {
            sound.buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            sound.readWav(length);
        }
        return sound;
    }

    private void readWav(int end) throws IOException {
        if (end < 12 || !text(0).equals("RIFF") || !text(8).equals("WAVE")) {
            throw new IOException("not a RIFF WAVE file");
        }
        // Chunks: a 4-byte id, a 4-byte size, the body, a pad byte when the size is odd.
        int pos = 12;
        while (pos + 8 <= end) {
            String id = text(pos);
            int size = buffer.getInt(pos + 4);
            pos += 8;
            if (id.equals("fmt ")) {
                // The fmt body holds the format tag at 0 (1 is PCM), channels at 2, sample rate at
                // 4, block align at 12 and bits per sample at 14.
                if (buffer.getShort(pos) != 1 || buffer.getShort(pos + 14) != 16) {
                    throw new IOException("not 16-bit PCM");
                }
                channels = buffer.getShort(pos + 2);
                sampleRate = buffer.getInt(pos + 4);
                blockAlign = buffer.getShort(pos + 12);
            } else if (id.equals("data")) {
                if (blockAlign == 0) {
                    throw new IOException("no fmt chunk before the data");
                }
                // Uses the smaller of the declared size and the bytes actually read, cut to whole
                // blocks: with blockAlign 4 and 10002 bytes available, stop is 10000 bytes past
                // pos, giving frames of 4096, 4096 and 1808 bytes.
                int stop = pos + Math.min(end - pos, size) / blockAlign * blockAlign;
                for (int offset = pos; offset < stop; offset += WAV_FRAME * blockAlign) {
                    int length = Math.min(WAV_FRAME * blockAlign, stop - offset);
                    // The gain is the frame's peak, scaled from 0..32768 to 0..255.
                    int peak = 0;
                    for (int i = offset; i < offset + length; i += 2) {
                        peak = Math.max(peak, Math.abs(buffer.getShort(i)));
                    }
                    // Shifting by 7 maps 32767 to 255; only -32768, whose absolute value is 32768,
                    // reaches 256, hence the clamp.
                    addFrame(offset, length, Math.min(255, peak >> 7));
                }
                break;
            }
            pos += size + (size & 1);
        }
        samplesPerFrame = WAV_FRAME;
    }

    private void readMp3(int end) {
        int pos = 0;
        // With size bytes 00 00 02 01 the tag size is 2 << 7 | 1 = 257, so the scan starts at byte
        // 267, or 277 when a footer is flagged.
        if (end >= 10 && text(0).startsWith("ID3")) {
            // ID3v2: a 10-byte header whose size is four 7-bit bytes, and a 10-byte footer when
            // flag 0x10 is set.
            pos = 10 + ((data[6] & 0x7f) << 21 | (data[7] & 0x7f) << 14 | (data[8] & 0x7f) << 7
                    | (data[9] & 0x7f)) + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        while (pos + 4 <= end) {
            // Header: 11 sync bits, version (3 MPEG-1, 2 MPEG-2, 0 MPEG-2.5), layer (1 Layer III),
            // protection, bitrate index, sample rate index, padding, private, channel mode, ...
            int h = buffer.getInt(pos);
            int version = (h >> 19) & 3;
            int bitrateIndex = (h >> 12) & 15;
            int rateIndex = (h >> 10) & 3;
            // Anything that is not a usable Layer III header, including a reserved version, a free
            // or bad bitrate, or a reserved rate, advances one byte to resynchronise, so junk
            // between frames is skipped.
            if ((h >>> 21) != 0x7ff || version == 1 || ((h >> 17) & 3) != 1 || bitrateIndex == 0
                    || bitrateIndex == 15 || rateIndex == 3) {
                pos++;
                continue;
            }
            boolean mpeg1 = version == 3;
            int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
            int bitrate = (mpeg1 ? BITRATES_V1 : BITRATES_V2)[bitrateIndex] * 1000;
            // Bytes per frame: MPEG-1 at 128 kbps and 44100 Hz gives 144 * 128000 / 44100 = 417,
            // plus 1 when the padding bit is set.
            int length = (mpeg1 ? 144 : 72) * bitrate / rate + ((h >> 9) & 1);
            if (pos + length > end) {
                break;
            }
            // Side info follows the header (and its CRC when the protection bit is 0). Before the
            // first granule's global_gain: main_data_begin, private bits, scfsi (MPEG-1 only),
            // part2_3_length (12 bits) and big_values (9 bits).
            boolean mono = ((h >> 6) & 3) == 3;
            // MPEG-1 stereo has 9 bits of main_data_begin, 3 private bits and 8 scfsi bits, making
            // 20, plus 21 gives 41; MPEG-2 mono is 8 + 1 + 21 = 30.
            int bit = (mpeg1 ? (mono ? 18 : 20) : (mono ? 9 : 10)) + 21;
            // The side info starts 4 bytes in, or 6 when a 16-bit CRC follows the header because
            // the protection bit is 0.
            int at = pos + ((h & 0x10000) == 0 ? 6 : 4) + bit / 8;
            // Reads two bytes as 16 bits and shifts right by 8 - bit % 8, leaving at the bottom
            // the 8 bits that start bit % 8 into the first byte; for bit 41 without CRC, at is pos
            // + 9 and the shift is 7.
            int gain = (((data[at] & 0xff) << 8 | (data[at + 1] & 0xff)) >> (8 - bit % 8)) & 0xff;
            // The rate and samples per frame come from the first accepted frame only.
            if (numFrames == 0) {
                sampleRate = rate;
                samplesPerFrame = mpeg1 ? 1152 : 576;
            }
            addFrame(pos, length, gain);
            pos += length;
        }
    }

    private String text(int pos) {
        return new String(data, pos, 4, java.nio.charset.StandardCharsets.US_ASCII);
    }

    private void addFrame(int offset, int length, int gain) {
        if (numFrames == frameOffsets.length) {
            frameOffsets = Arrays.copyOf(frameOffsets, numFrames * 2);
            frameLengths = Arrays.copyOf(frameLengths, numFrames * 2);
            frameGains = Arrays.copyOf(frameGains, numFrames * 2);
        }
        frameOffsets[numFrames] = offset;
        frameLengths[numFrames] = length;
        frameGains[numFrames++] = gain;
    }

    /**
     * Writes numFrames frames from startFrame (fewer past the last frame) as a file of this
     * format: a WAV gets a new 44-byte header, MP3 frames are copied as they are.
     */
    public void writeFile(File outFile, int startFrame, int numFrames) throws IOException {
        // Clamped to the frame count; an empty range writes no audio bytes, though a WAV still
        // gets its header.
        int end = Math.min(startFrame + numFrames, this.numFrames);
        int from = 0;
        int length = 0;
        if (end > startFrame) {
            from = frameOffsets[startFrame];
            // Frames are in file order, so the range runs from the first frame's offset to the end
            // of the last, including any bytes skipped between MP3 frames.
            length = frameOffsets[end - 1] + frameLengths[end - 1] - from;
        }
        OutputStream out = new FileOutputStream(outFile);
        try {
            if (!mp3) {
                ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
                // The RIFF size is 36 + length (the header minus its first 8 bytes, plus the
                // data), the byte rate is sampleRate * blockAlign, and bits per sample is always
                // 16.
                header.put("RIFF".getBytes()).putInt(36 + length).put("WAVEfmt ".getBytes()).putInt(16)
                        .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                        .putInt(sampleRate * blockAlign).putShort((short) blockAlign).putShort((short) 16)
                        .put("data".getBytes()).putInt(length);
                out.write(header.array());
            }
            out.write(data, from, length);
        } finally {
            out.close();
        }
    }

    public int getNumFrames() {
        return numFrames;
    }

    public int[] getFrameGains() {
        return frameGains;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return samplesPerFrame;
    }

    public int getFileSizeBytes() {
        return data.length;
    }
}
