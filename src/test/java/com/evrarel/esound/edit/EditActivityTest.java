/*
 * Checks the audio editor opened on a file URI. A bad or missing extension raises an error dialog
 * whose button finishes the activity. Loading sets maxPos and endPos from the file, and zoom
 * doubles or halves them. Play seeks to the start marker. Saving validates the name, writes the
 * selected frames and adds a ringtone entry to the media store. The helpers run the main looper
 * while waiting for background loads and dialogs.
 */
package com.evrarel.esound.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.evrarel.esound.AppTestRunner;
import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;
import com.evrarel.esound.TestSupport;
import com.evrarel.esound.soundfile.AudioFile;
import com.evrarel.esound.soundfile.AudioFileTest;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(AppTestRunner.class)
public class EditActivityTest {
    /**
     * Each test gets a fresh folder that is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static EditActivity open(File file) {
        return Robolectric.buildActivity(EditActivity.class, new Intent().setData(Uri.fromFile(file))).setup().get();
    }

    /**
     * maxPos stays 0 until decoding finishes, so a positive value marks the load as done.
     */
    static EditActivity load(File file) throws InterruptedException {
        EditActivity activity = open(file);
        TestSupport.waitUntil(() -> activity.maxPos > 0);
        return activity;
    }

    /**
     * Any alert satisfies the wait, so a stale one would return at once; that is why the first
     * test resets the shadow before the second open.
     */
    static CharSequence error() throws InterruptedException {
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }

    /**
     * The button's handling runs from posted work, so the looper is idled after the click.
     */
    static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void badAndMissingExtensionsShowAnErrorThatFinishes() throws Exception {
        EditActivity activity = open(tmp.newFile("tune.Ogg"));
        // The extension is lowercased in the message: "Ogg" is reported as "ogg".
        assertEquals(activity.getString(R.string.bad_extension_error) + " ogg", error());
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        ShadowAlertDialog.reset();
        activity = open(tmp.newFile("tune"));
        assertEquals(activity.getString(R.string.no_extension_error), error());
    }

    @Test
    public void playStartsAtTheStartMarkerAndZoomChangesMaxPos() throws Exception {
        File file = AudioFileTest.mp3(tmp.newFile("song.mp3"), new int[40]);
        // Tells the shadow player that the file lasts 1045 ms and prepares without delay, so play
        // can start and seek.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(1045, 0));
        EditActivity activity = load(file);
        // Before any zoom, maxPos and endPos equal the file's length at one frame per pixel.
        assertEquals(40, activity.maxPos);
        assertEquals(40, activity.endPos);

        // Zoom in doubles both values, so 40 becomes 80; the two zoom-outs below then halve maxPos
        // to 40 and then 20.
        activity.findViewById(R.id.domo_main_zoom_in_button).performClick();
        assertEquals(80, activity.maxPos);
        assertEquals(80, activity.endPos);
        activity.findViewById(R.id.domo_main_zoom_out_button).performClick();
        activity.findViewById(R.id.domo_main_zoom_out_button).performClick();
        assertEquals(20, activity.maxPos);

        activity.startPos = 10;
        activity.findViewById(R.id.editor_play_button_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isPlaying);
        assertTrue(activity.player.isPlaying());
        // 10 pixels at 2 frames a pixel: 20 frames of 1152 samples at 44100 Hz.
        assertEquals(522, activity.playStartMsec);
        // The player itself is positioned at the same millisecond.
        assertEquals(522, activity.player.getCurrentPosition());
        // A second click on play stops playback.
        activity.findViewById(R.id.editor_play_button_menu).performClick();
        assertTrue(!activity.isPlaying);
    }

    @Test
    public void emptyNameIsRefusedAndSavingWritesAndRegistersTheClip() throws Exception {
        EditActivity activity = load(AudioFileTest.wav(tmp.newFile("voice.wav"), 80000));
        // With markers at 10 and 30 the selection spans 20 pixels, which gives the 20 saved frames
        // checked below.
        activity.startPos = 10;
        activity.endPos = 30;
        activity.findViewById(R.id.editor_save_button_menu).performClick();
        AlertDialog save = ShadowAlertDialog.getLatestAlertDialog();
        // A blank name is refused with an error, and the save dialog stays attached so the name
        // can be retyped.
        activity.fileNameEdit.setText("  ");
        click(save, DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.filename_error), error());
        assertTrue(save.getWindow().getDecorView().isAttachedToWindow());

        // Spaces around the name are trimmed and the source extension is kept: " my clip " becomes
        // "my clip.wav" in AppUtils.evrarelDir.
        activity.fileNameEdit.setText(" my clip ");
        click(save, DialogInterface.BUTTON_POSITIVE);
        // Writing happens in the background, and the saved message appears when it ends.
        TestSupport.waitUntil(() -> activity.getString(R.string.file_saved_msg).equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        File clip = new File(AppUtils.evrarelDir, "my clip.wav");
        assertEquals(20, AudioFile.create(clip.getPath(), f -> true).getNumFrames());
        // The media entry carries the trimmed title, the app's artist name, a duration and the
        // ringtone flag, and its _data path names a file of the clip's size.
        Cursor c = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[] {"title", "artist", "duration", "is_ringtone", "_data"}, null, null, null);
        assertTrue(c.moveToFirst());
        assertEquals("my clip", c.getString(0));
        assertEquals(activity.getString(R.string.artist_name), c.getString(1));
        assertEquals(3000, c.getInt(2));
        assertEquals(1, c.getInt(3));
        assertEquals(clip.length(), new File(c.getString(4)).length());
    }
}
