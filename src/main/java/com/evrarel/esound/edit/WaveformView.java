/*
 * Renders an AudioFile's frame gains as a centred waveform and converts between pixels, frames and
 * time for the editor. setSoundFile must come before any conversion or getMaxPos, which read the
 * file; it also finds the gain range that scales the bars. setParameters moves the selection and
 * scroll and redraws, while setPlayback only stores the line's position until the next redraw.
 */
package com.evrarel.esound.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrarel.esound.soundfile.AudioFile;

/**
 * Draws the frame gains as vertical lines, one pixel a column. Positions are pixels at the current
 * zoom, where one frame takes 2^zoomLevel pixels; only applySelection (zoom in) and
 * clearSelection (zoom out) change the zoom, and they rescale start, end and offset with it.
 */
public class WaveformView extends View {
    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private AudioFile soundFile;
    private int minGain;
    private int maxGain;
    private int zoomLevel;
    private int start;
    private int end;
    private int offset;
    /**
     * -1 hides the line as long as offset is not negative, since onDraw draws it only when
     * playback >= offset.
     */
    private int playback = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(0xff1e88e5);
        unselectedPaint.setColor(0xff90a4ae);
        playbackPaint.setColor(0xffe53935);
    }

    void setSoundFile(AudioFile soundFile) {
        this.soundFile = soundFile;
        int[] gains = soundFile.getFrameGains();
        // Start at the opposite extremes so the first frame sets both.
        minGain = 255;
        maxGain = 0;
        for (int i = 0; i < soundFile.getNumFrames(); i++) {
            minGain = Math.min(minGain, gains[i]);
            maxGain = Math.max(maxGain, gains[i]);
        }
    }

    private double scale() {
        return Math.pow(2, zoomLevel);
    }

    int getMaxPos() {
        return (int) (soundFile.getNumFrames() * scale());
    }

    int getStart() {
        return start;
    }

    int getEnd() {
        return end;
    }

    int getOffset() {
        return offset;
    }

    void setParameters(int start, int end, int offset) {
        this.start = start;
        this.end = end;
        this.offset = offset;
        invalidate();
    }

    void setPlayback(int pos) {
        playback = pos;
    }

    /** Zooms in, up to 4 pixels a frame. */
    void applySelection() {
        if (zoomLevel < 2) {
            zoomLevel++;
            setParameters(start * 2, end * 2, offset * 2);
        }
    }

    /** Zooms out, down to 16 frames a pixel. */
    void clearSelection() {
        if (zoomLevel > -4) {
            zoomLevel--;
            // Integer halving drops odd pixels, so zooming out then in can move start, end and
            // offset by one pixel: 5 becomes 2, then 4.
            setParameters(start / 2, end / 2, offset / 2);
        }
    }

    double pixelsToSeconds(int pixels) {
        // Pixels over scale give frames, times samples per frame over the sample rate give
        // seconds: at zoom 0 with 1024-sample frames at 44100 Hz, 100 pixels is 102400 / 44100 ≈
        // 2.322 s, which pixelsToMillisecs rounds to 2322.
        return pixels / scale() * soundFile.getSamplesPerFrame() / soundFile.getSampleRate();
    }

    int pixelsToMillisecs(int pixels) {
        return (int) (pixelsToSeconds(pixels) * 1000 + 0.5);
    }

    int millisecsToPixels(int msecs) {
        return (int) (msecs / 1000.0 * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() * scale() + 0.5);
    }

    int secondsToFrames(double seconds) {
        return (int) (seconds * soundFile.getSampleRate() / soundFile.getSamplesPerFrame() + 0.5);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (soundFile == null) {
            return;
        }
        int[] gains = soundFile.getFrameGains();
        int center = getMeasuredHeight() / 2;
        int maxPos = getMaxPos();
        for (int x = 0; x < getMeasuredWidth() && offset + x < maxPos; x++) {
            int pos = offset + x;
            // The loudest frame fills the half-height and the quietest gets center / (range + 1):
            // with min 10, max 200 and center 100, gain 105 gives 96 * 100 / 191 = 50 pixels.
            // Zoomed out, a column shows only the frame at pos / scale.
            int h = (gains[(int) (pos / scale())] - minGain + 1) * center / (maxGain - minGain + 1);
            canvas.drawLine(x, center - h, x, center + h, pos >= start && pos < end ? selectedPaint : unselectedPaint);
        }
        if (playback >= offset) {
            canvas.drawLine(playback - offset, 0, playback - offset, center * 2, playbackPaint);
        }
    }
}
