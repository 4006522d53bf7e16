/*
 * onCreate reads the file from the intent, wires the controls to listener objects built with this
 * activity, shows an uncancelable loading dialog and starts LoadFileThread. Worker code reports
 * through sendMessage, which queues messages on an EditHandler; handleMessage then dismisses the
 * current progress dialog or shows an error. Once soundFile is set, onSoundFileLoaded selects the
 * whole sound. Marker drags then move startPos and endPos, and updateDisplay redraws the waveform
 * and markers from them. Saving runs startSave, then a SaveClipThread, then onClipSaved, which
 * copies the clip into the media store. playFrom, handlePause and updateDisplay all synchronize on
 * the activity, which also serves as the playback timer.
 */
package com.evrarel.esound.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;
import com.evrarel.esound.soundfile.AudioFile;
import com.evrarel.esound.soundfile.ProgressListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The ringtone editor for the file in the intent's data Uri. Positions (startPos, endPos, maxPos,
 * offset) are pixels of the waveform at its current zoom. As a Runnable it is the timer that
 * moves the playback cursor and stops at playEndMsec; as a ProgressListener it feeds the loading
 * dialog and stops the load once the activity is gone.
 */
public class EditActivity extends Activity implements ProgressListener, Runnable {
    final EditHandler handler = new EditHandler(this);
    /**
     * Volatile because onProgress reads it during the load while onCreate and onDestroy write it.
     */
    volatile boolean isActive;
    File sourceFile;
    AudioFile soundFile;
    MediaPlayer player;
    boolean isPlaying;
    int playStartMsec;
    int playEndMsec;
    WaveformView waveformView;
    MarkerView startMarker;
    MarkerView endMarker;
    /**
     * Track whether each marker is currently shown, so updateDisplay sets its alpha to 0 only once
     * each time it leaves the view.
     */
    boolean startVisible = true;
    boolean endVisible = true;
    int startPos;
    int endPos;
    int maxPos;
    int offset;
    /**
     * offsetGoal is the requested scroll; updateDisplay clamps it and copies it into offset, the
     * scroll that is actually drawn.
     */
    int offsetGoal;
    EditText fileNameEdit;
    private ProgressDialog progressDialog;
    private TextView startText;
    private TextView endText;
    private TextView info;
    private ImageButton playButton;
    private float touchStart;
    private int touchInitialPos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor);
        // The activity expects a file Uri as its data, which RingController supplies.
        sourceFile = new File(getIntent().getData().getPath());
        ((TextView) findViewById(R.id.editor_title_textview)).setText(sourceFile.getName());
        waveformView = (WaveformView) findViewById(R.id.waveform);
        startMarker = (MarkerView) findViewById(R.id.startmarker);
        startMarker.setOnClickListener(new MarkerClickListener(this));
        endMarker = (MarkerView) findViewById(R.id.endmarker);
        endMarker.setOnClickListener(new MarkerClickListener(this));
        startText = (TextView) findViewById(R.id.starttext);
        endText = (TextView) findViewById(R.id.endtext);
        info = (TextView) findViewById(R.id.info);
        playButton = (ImageButton) findViewById(R.id.editor_play_button_menu);
        playButton.setOnClickListener(new PlayButtonListener(this));
        findViewById(R.id.editor_rewind_button_menu).setOnClickListener(new RewindClickListener(this));
        findViewById(R.id.editor_fast_forward_button_menu).setOnClickListener(new FastForwardClickListener(this));
        findViewById(R.id.domo_main_zoom_in_button).setOnClickListener(new SelectionApplyListener(this));
        findViewById(R.id.domo_main_zoom_out_button).setOnClickListener(new SelectionClearListener(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(R.string.progress_dialog_loading);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Set before the loader starts, so its first onProgress call already returns true.
        isActive = true;
        new LoadFileThread(this, this).start();
    }

    @Override
    protected void onDestroy() {
        // Cleared first; then any playback is stopped and its player released before the activity
        // is torn down.
        isActive = false;
        if (isPlaying) {
            handlePause();
        }
        super.onDestroy();
    }

    @Override
    public boolean onProgress(double fraction) {
        // ProgressDialog's maximum defaults to 100, so a fraction of 0.375 shows 37.
        progressDialog.setProgress((int) (progressDialog.getMax() * fraction));
        return isActive;
    }

    void sendEmptyMessage(int what) {
        sendMessage(what, new Message());
    }

    void sendMessage(int what, Message message) {
        message.what = what;
        handler.sendMessage(message);
    }

    void handleMessage(int what, Message msg) {
        // Code 6 dismisses whichever progress dialog is current, the loading one or the saving
        // one. Codes 0, 1 and 3 show fixed error texts, and code 2 shows the text in msg.obj.
        // Other codes are ignored.
        switch (what) {
        case 6:
            AppUtils.dismissSafely(progressDialog);
            break;
        case 2:
            showError((CharSequence) msg.obj);
            break;
        case 0:
            showError(getString(R.string.read_error));
            break;
        case 1:
            showError(getString(R.string.write_error));
            break;
        case 3:
            showError(getString(R.string.no_space_error));
            break;
        }
    }

    /** Until a sound is loaded the error's button finishes the editor. */
    private void showError(CharSequence message) {
        // The dialog cannot be cancelled, so the user must press the button; after loading, the
        // button only closes the dialog.
        new AlertDialog.Builder(this).setTitle(R.string.error).setMessage(message)
                .setPositiveButton(R.string.ok, soundFile == null ? new FinishOnClickListener(this) : null)
                .setCancelable(false).show();
    }

    void onSoundFileLoaded() {
        waveformView.setSoundFile(soundFile);
        // The selection starts as the whole sound: startPos stays 0 and endPos takes the last
        // pixel.
        maxPos = waveformView.getMaxPos();
        endPos = maxPos;
        double seconds = waveformView.pixelsToSeconds(maxPos);
        // The average bitrate comes from file size and length: 480000 bytes over 30 s gives 480000
        // * 8 / 30 / 1000 = 128 kbps, truncated to an int.
        info.setText(String.format(Locale.US, "%d Hz, %d kbps, %.2f s", soundFile.getSampleRate(),
                (int) (soundFile.getFileSizeBytes() * 8 / seconds / 1000), seconds));
        updateDisplay();
        updateTime();
    }

    void onPlayClicked() {
        playFrom(startPos);
    }

    /** Plays from startPosition to the end marker, or pauses when playing. */
    synchronized void playFrom(int startPosition) {
        if (isPlaying) {
            handlePause();
            return;
        }
        try {
            // Both ends are fixed in milliseconds here, so moving the end marker during playback
            // does not change where playback stops.
            playStartMsec = waveformView.pixelsToMillisecs(startPosition);
            playEndMsec = waveformView.pixelsToMillisecs(endPos);
            player = new MediaPlayer();
            player.setDataSource(sourceFile.getAbsolutePath());
            // A new player is prepared synchronously for each play; any failure shows play_error
            // and leaves isPlaying false.
            player.prepare();
            player.setOnCompletionListener(new PlaybackCompletionListener(this));
            player.seekTo(playStartMsec);
            player.start();
        } catch (Exception e) {
            showError(getString(R.string.play_error));
            return;
        }
        isPlaying = true;
        playButton.setImageResource(R.drawable.pause_clip);
        // The first timer tick comes after 100 ms, and run keeps reposting itself while playing.
        handler.postDelayed(this, 100);
    }

    synchronized void handlePause() {
        // Cancels any pending timer tick, so run stops firing once playback ends.
        handler.removeCallbacks(this);
        player.release();
        player = null;
        isPlaying = false;
        waveformView.setPlayback(-1);
        playButton.setImageResource(R.drawable.play_clip);
        // Redraws with isPlaying already false, which skips the cursor and auto-scroll part of
        // updateDisplay.
        updateDisplay();
    }

    void onPlaybackCompleted() {
        handlePause();
    }

    @Override
    public void run() {
        // updateDisplay can end playback at playEndMsec, so isPlaying is checked after it; once it
        // is false, the timer stops reposting.
        updateDisplay();
        if (isPlaying) {
            handler.postDelayed(this, 100);
        }
    }

    void markerTouchStart(MarkerView marker, float x) {
        touchStart = x;
        // Records the finger's x and the marker's position when the drag starts; markerTouchMove
        // adds the finger's travel to that position.
        touchInitialPos = marker == startMarker ? startPos : endPos;
    }

    /** Drags the marker; the start stays within 0..endPos and the end within startPos..maxPos. */
    void markerTouchMove(MarkerView marker, float x) {
        // Example: with endPos 300 and maxPos 500, a drag from x 100 to 350 gives 550, which is
        // clamped to 500; a start marker at 50 dragged 80 pixels left gives -30, which is clamped
        // to 0.
        int pos = touchInitialPos + (int) (x - touchStart);
        if (marker == startMarker) {
            startPos = Math.max(0, Math.min(pos, endPos));
        } else {
            endPos = Math.max(startPos, Math.min(pos, maxPos));
        }
        updateDisplay();
        updateTime();
    }

    /** Scrolls the waveform so that the marker is in the middle. */
    void focusMarker(MarkerView marker) {
        // With a 400-pixel view and the start marker at 1000, the goal is 800; updateDisplay then
        // clamps it into range.
        offsetGoal = (marker == startMarker ? startPos : endPos) - waveformView.getMeasuredWidth() / 2;
        updateDisplay();
    }

    synchronized void updateDisplay() {
        int width = waveformView.getMeasuredWidth();
        if (isPlaying) {
            int now = player.getCurrentPosition();
            int pos = waveformView.millisecsToPixels(now);
            waveformView.setPlayback(pos);
            // The cursor has left the view, so the next clamp recentres on it: at offset 0 with
            // width 400, a cursor at 450 asks for offset 250.
            if (pos < offset || pos >= offset + width) {
                offsetGoal = pos - width / 2;
            }
            if (now >= playEndMsec) {
                // handlePause calls updateDisplay again with isPlaying false; the monitor is
                // reentrant, so that nested call redraws the offset and markers before this one
                // returns.
                handlePause();
                return;
            }
        }
        // Keeps the view inside the sound: with maxPos 1000 and width 400, a goal of 800 becomes
        // 600, and a sound narrower than the view gives 0.
        offset = offsetGoal = Math.max(0, Math.min(offsetGoal, maxPos - width));
        waveformView.setParameters(startPos, endPos, offset);

        // A marker out of view is hidden; it shows again through its runnable once back in view.
        int startX = startPos - offset - startMarker.getWidth() / 2;
        // startX centres the marker on its position; the marker counts as out of view only when it
        // lies wholly left of 0 or starts past the view's right edge.
        if (startX + startMarker.getWidth() < 0 || startX > width) {
            if (startVisible) {
                startVisible = false;
                startMarker.setAlpha(0);
            }
        } else if (!startVisible) {
            handler.post(new ShowLeftHandleRunnable(this));
        }
        // The marker moves even while hidden, so it is already in place when it shows again.
        startMarker.setTranslationX(startX);
        int endX = endPos - offset - endMarker.getWidth() / 2;
        if (endX + endMarker.getWidth() < 0 || endX > width) {
            if (endVisible) {
                endVisible = false;
                endMarker.setAlpha(0);
            }
        } else if (!endVisible) {
            handler.post(new ShowRightHandleRunnable(this));
        }
        endMarker.setTranslationX(endX);
    }

    void updateTime() {
        // Locale.US keeps a decimal point on every device, and two decimals turn 12.3456 s into
        // 12.35.
        startText.setText(String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(startPos)));
        endText.setText(String.format(Locale.US, "%.2f", waveformView.pixelsToSeconds(endPos)));
    }

    /** The save button (android:onClick in the layout). */
    public void onSaveClicked(View view) {
        View content = getLayoutInflater().inflate(R.layout.save_dialog, null);
        // Kept in a field so the save dialog's listeners, which are built with this activity, can
        // reach the text field.
        fileNameEdit = (EditText) content.findViewById(R.id.save_dialog_filename_edittext);
        new AlertDialog.Builder(this).setTitle(R.string.pls_enter_filename).setView(content)
                .setPositiveButton(R.string.save, new FileNameConfirmListener(this))
                .setNegativeButton(android.R.string.cancel, new KeepDialogOpenListener(this)).show();
    }

    String readFileName(CharSequence text) {
        // Surrounding spaces are dropped, so "  tone " becomes "tone".
        return text.toString().trim();
    }

    /**
     * Saves the marked clip as evrarelDir/NAME.EXT, or NAME1.EXT ... NAME99.EXT when taken, with
     * the source's extension.
     */
    void startSave(String name) {
        String sourceName = sourceFile.getName();
        // The extension keeps its dot, so song.mp3 gives .mp3, which the saved clip reuses.
        String extension = sourceName.substring(sourceName.lastIndexOf('.'));
        new File(AppUtils.evrarelDir).mkdirs();
        String outPath = null;
        for (int i = 0; i < 100 && outPath == null; i++) {
            String path = AppUtils.concat(AppUtils.evrarelDir, name, i == 0 ? "" : i, extension);
            if (!new File(path).exists()) {
                outPath = path;
            }
        }
        if (outPath == null) {
            showError(getString(R.string.no_unique_filename));
            return;
        }
        double startSeconds = waveformView.pixelsToSeconds(startPos);
        double endSeconds = waveformView.pixelsToSeconds(endPos);
        // This replaces progressDialog, so a later message 6 dismisses this saving dialog.
        progressDialog = AppUtils.showProgressDialog(this, null, getString(R.string.progress_dialog_saving));
        // The duration is rounded to whole seconds: a clip from 2.3 s to 14.9 s gives 12.6 + 0.5,
        // truncated to 13.
        new SaveClipThread(this, outPath, waveformView.secondsToFrames(startSeconds),
                waveformView.secondsToFrames(endSeconds), name, (int) (endSeconds - startSeconds + 0.5)).start();
    }

    /** Registers the clip in the media store as a ringtone, unless it is too small to play. */
    void onClipSaved(String title, String outPath, File outFile, int duration) {
        if (outFile.length() <= 512) {
            outFile.delete();
            showError(getString(R.string.too_small_error));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, title);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, outFile.getName());
        // The type follows the output extension: any name not ending in .mp3, in any letter case,
        // is registered as WAV.
        values.put(MediaStore.MediaColumns.MIME_TYPE, outPath.toLowerCase().endsWith(".mp3") ? "audio/mpeg" : "audio/x-wav");
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.artist_name));
        // DURATION is in milliseconds, so 13 seconds is stored as 13000.
        values.put(MediaStore.Audio.Media.DURATION, duration * 1000);
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        // The media store refuses a path (_data) from apps, so its entry gets a copy of the clip.
        try {
            OutputStream out = getContentResolver().openOutputStream(
                    getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values));
            InputStream in = new FileInputStream(outFile);
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the file.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            showError(getString(R.string.write_error));
            return;
        }
        // Continue keeps the editor open on the same sound; back finishes it.
        new AlertDialog.Builder(this).setTitle(R.string.file_saved).setMessage(R.string.file_saved_msg)
                .setPositiveButton(R.string.continue_edit, null)
                .setNegativeButton(R.string.back, new FinishOnClickListener(this)).show();
    }
}
