/*
 * Checks the file list on the ring screen. A background scan fills the ListView with audio files,
 * the search field filters the list, and a row click opens EditActivity on that file.
 * AppUtils.showHiddenFiles decides whether dot files and files in dot folders are listed. The test
 * builds its own folder under external storage and looks only at rows from it.
 */
package com.evrarel.esound.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import com.evrarel.esound.AppTestRunner;
import com.evrarel.esound.AppUtils;
import com.evrarel.esound.R;
import com.evrarel.esound.RingActivity;
import com.evrarel.esound.TestSupport;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class RingFileListTest {
    /**
     * The adapter is set only after the scan finishes, so its presence marks the list as ready.
     */
    static ListView open(RingActivity activity) throws InterruptedException {
        ListView list = (ListView) activity.findViewById(R.id.main_list);
        TestSupport.waitUntil(() -> list.getAdapter() != null);
        return list;
    }

    /** The rows of the "ring" folder made below, as name|description. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            String desc = ((TextView) row.findViewById(R.id.list_item_desc_textview)).getText().toString();
            // Rows from other folders on the same storage are skipped, so files already there
            // cannot change the result.
            if (desc.contains("/ring")) {
                rows.add(((TextView) row.findViewById(R.id.list_item_name_textview)).getText() + "|" + desc);
            }
        }
        return rows;
    }

    @Test
    public void listsAudioFilesHidesHiddenOnesFiltersAndOpensTheEditor() throws Exception {
        // The folder holds two audio files with differently cased extensions, a text file, an
        // audio file inside a dot folder and a dot file.
        File dir = new File(AppUtils.externalStorageDir, "ring");
        new File(dir, ".hidden").mkdirs();
        for (String name : new String[] {"bell.mp3", "Chime.WAV", "notes.txt", ".hidden/deep.mp3", ".quiet.wav"}) {
            new File(dir, name).createNewFile();
        }
        AppUtils.showHiddenFiles = false;
        RingActivity activity = Robolectric.buildActivity(RingActivity.class).setup().get();
        ListView list = open(activity);
        // An empty file's description is its folder path, two spaces and "0 B".
        String folder = dir.getPath() + "  0 B";
        // The rows are sorted because the test does not rely on scan order. notes.txt, .quiet.wav
        // and .hidden/deep.mp3 are left out, while the upper-case WAV extension is accepted.
        assertEquals(List.of("Chime.WAV|" + folder, "bell.mp3|" + folder), rows(list).stream().sorted().toList());

        // "CHI" matching "Chime.WAV" shows the filter ignores case.
        activity.delegate.searchEdit.setText("CHI");
        assertEquals(List.of("Chime.WAV|" + folder), rows(list));
        // Closing the search restores both rows.
        activity.delegate.onSearchClosed();
        assertEquals(2, rows(list).size());

        activity.delegate.searchEdit.setText("bell");
        // With "bell" typed, position 0 is the only remaining row, bell.mp3.
        shadowOf(list).performItemClick(0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(dir, "bell.mp3")), started.getData());

        // The flag is static and is set before the activity is built, then put back to false right
        // after so other tests see the default.
        AppUtils.showHiddenFiles = true;
        List<String> shown = rows(open(Robolectric.buildActivity(RingActivity.class).setup().get()));
        AppUtils.showHiddenFiles = false;
        // Four rows: the two plain audio files, the dot file and deep.mp3, whose description names
        // the dot folder; notes.txt is still left out.
        assertEquals(4, shown.size());
        assertTrue(shown.contains("deep.mp3|" + dir.getPath() + "/.hidden  0 B"));
    }
}
