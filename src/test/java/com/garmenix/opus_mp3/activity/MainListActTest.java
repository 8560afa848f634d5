/*
 * Tests MainListAct, the list of chosen files to convert, through its RecyclerView and convert
 * dialog. confirm seeds MyFilesAct.selectedFiles and starts the activity. layout forces an exact
 * measure, so rows are bound. convert picks a bitrate, watches the progress dialog's message, and
 * polls real time and the looper until the activity finishes. bitrate reads the output through
 * ffprobe, and percent scans the recorded messages for each file's highest progress.
 */
package com.garmenix.opus_mp3.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.files.model.AudioFile;
import app.files.ui.MyFilesAdapter.MyFilesViewHolder;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.AppTestBase;
import com.garmenix.opus_mp3.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainListActTest extends AppTestBase {
    private MainListAct act;
    private final List<String> messages = new CopyOnWriteArrayList<>();

    private void confirm(File... files) {
        // Files are added before start, so the list the activity builds when created contains
        // them.
        for (File f : files) MyFilesAct.selectedFiles.add(new AudioFile(f.getName(), f.getPath(), ""));
        act = start(MainListAct.class);
        layout(1000);
    }

    private void layout(int height) {
        // Robolectric does not lay views out by itself. The height chosen here decides how many
        // rows fit and whether the list can scroll.
        act.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        act.recyclerView.layout(0, 0, 1000, height);
    }

    private MyFilesViewHolder row(int i) {
        return (MyFilesViewHolder) act.recyclerView.findViewHolderForAdapterPosition(i);
    }

    private static File file(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        // Writes 100 zero bytes: a file that exists but holds no audio, which is enough for the
        // list tests.
        Files.write(f.toPath(), new byte[100]);
        return f;
    }

    private File mp3(String name) {
        // Converted files land in a folder named after app_name under external storage.
        return new File(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)), name);
    }

    private void convert(int radio) throws Exception {
        act.convertText.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(radio).performClick();
        // create builds the dialog window early, so the watcher is attached before conversion
        // writes its first message.
        act.progressDialog.create();
        record(act.progressDialog.getWindow().getDecorView());
        d.findViewById(R.id.ok).performClick();
        // Up to 300 rounds, each sleeping 100 ms of real time for the conversion and advancing 100
        // ms of looper time for posted progress updates and the finish.
        for (int i = 0; i < 300 && !act.isFinishing(); i++) {
            Thread.sleep(100);
            idleFor(100);
        }
        assertTrue(act.isFinishing());
        assertEquals(MpListAct.class.getName(), nextStarted().getComponent().getClassName());
    }

    private void record(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) record(((ViewGroup) v).getChildAt(i));
        } else if (v.getId() == android.R.id.message) {
            ((TextView) v).addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
                public void onTextChanged(CharSequence s, int a, int b, int c) { messages.add(s.toString()); }
                public void afterTextChanged(Editable e) {}
            });
        }
    }

    private static String bitrate(File f) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=bit_rate",
                "-of", "csv=p=0", f.getPath()).start();
        // csv=p=0 prints the bare value, for example 320000, and trim removes the trailing
        // newline.
        return new String(p.getInputStream().readAllBytes()).trim();
    }

    private int percent(int i, int n) {
        int max = -1;
        for (String m : messages) {
            // For example, "Converting.. 95%  1/2" matches with i=1 and n=2, giving 95. Note the
            // two spaces before the count.
            Matcher x = Pattern.compile("Converting\\.\\. (\\d+)%  " + i + "/" + n).matcher(m);
            if (x.matches()) max = Math.max(max, Integer.parseInt(x.group(1)));
        }
        // Returns -1 when no message for file i of n was recorded.
        return max;
    }

    @Test
    public void listsChosenFilesToPlayRemoveAndScroll() throws Exception {
        confirm(file("a.opus"), file("b.opus"));
        assertEquals("a.opus", row(0).name.getText().toString());
        assertEquals(View.VISIBLE, row(0).deleteButton.getVisibility());
        assertEquals(View.GONE, row(0).checkBox.getVisibility());
        idleFor(1000);
        row(1).playPauseButton.performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getData().getPath().endsWith("/b.opus"));
        // At 20 px the list can scroll. Scrolling down 10 px hides convertText, and scrolling back
        // shows it again.
        layout(20);
        act.recyclerView.scrollBy(0, 10);
        assertEquals(View.GONE, act.convertText.getVisibility());
        act.recyclerView.scrollBy(0, -10);
        assertEquals(View.VISIBLE, act.convertText.getVisibility());
        layout(1000);
        // left is the number of rows remaining after each removal: 1, then 0. Only the last
        // removal finishes the activity.
        for (int left = 1; left >= 0; left--) {
            row(0).deleteButton.performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Are you sure you want to remove this file?",
                    ((TextView) d.findViewById(android.R.id.message)).getText().toString());
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            layout(1000);
            assertEquals(left, act.recyclerView.getAdapter().getItemCount());
            assertEquals(left == 0, act.isFinishing());
        }
    }

    @Test
    public void convertsToMp3AndOpensSavedList() throws Exception {
        confirm(opus("rec.opus", 1));
        convert(R.id.r1);
        // The output name is the base name plus the bitrate: rec.opus with r1 becomes rec64k.mp3.
        assertTrue(mp3("rec64k.mp3").length() > 0);
        // The last message drops the percent and shows only the finished count.
        assertEquals("Converting..1/1", messages.get(messages.size() - 1));
    }

    @Test
    public void eachFileGetsItsNameBitrateAndOwnProgress() throws Exception {
        confirm(opus("voice.note.opus", 2), opus("b.opus", 1));
        convert(R.id.radia_id2);
        // voice.note.opus becomes voice320k.mp3, so the name is cut at its first dot. radia_id2
        // gives 320k, which ffprobe reports as 320000 bits per second.
        assertEquals("320000", bitrate(mp3("voice320k.mp3")));
        assertEquals("320000", bitrate(mp3("b320k.mp3")));
        // Each file reaches 90 to 100 percent under its own i/2 label, so progress restarts for
        // each file.
        assertTrue(percent(1, 2) >= 90 && percent(1, 2) <= 100);
        assertTrue(percent(2, 2) >= 90 && percent(2, 2) <= 100);
        assertEquals("Converting..2/2", messages.get(messages.size() - 1));
    }

    @Test
    public void backReloadsAdAndClearsSelectionButStays() throws Exception {
        confirm(file("a.opus"));
        Object ad = AppController.instance.interstitialAd;
        // Back replaces the interstitial and empties the static selection, but the screen stays
        // open.
        act.onBackPressed();
        assertNotSame(ad, AppController.instance.interstitialAd);
        assertTrue(MyFilesAct.selectedFiles.isEmpty());
        assertFalse(act.isFinishing());
    }
}
