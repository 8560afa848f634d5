/*
 * Tests MpListAct, the list of converted files in the app_name folder under external storage. mp3
 * makes a file of an exact length and modified time. open grants storage, starts the activity and
 * runs a second of posted work. row measures and lays the list out on every call, so its children
 * exist and reflect the latest binding. Selection lives in MpListAdapter statics, which
 * AppTestBase resets, and in MpListAct's static deleteImage and selectAllCheckBox views. The
 * delete tests drive the confirmation dialog through ShadowAlertDialog.
 */
package com.garmenix.opus_mp3.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;


import app.files.ui.MpListAdapter;

import com.garmenix.opus_mp3.AppTestBase;
import com.garmenix.opus_mp3.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;

public class MpListActTest extends AppTestBase {
    private File dir() {
        return new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name));
    }

    private void mp3(String name, long size, long time) throws Exception {
        File f = new File(dir(), name);
        f.getParentFile().mkdirs();
        // setLength fixes the size exactly without writing any content, which is all the size
        // column reads.
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) { r.setLength(size); }
        f.setLastModified(time);
    }

    private MpListAct open() {
        grantStorage();
        MpListAct a = start(MpListAct.class);
        idleFor(1000);
        return a;
    }

    private static View row(MpListAct a, int i) {
        // measure(0, 0) passes unspecified specs. Laying out at 1000x2000 then binds enough rows
        // for these tests.
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 2000);
        return a.recyclerView.getChildAt(i);
    }

    private static String text(MpListAct a, int i, int id) {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }

    private static String title(MpListAct a) {
        return a.titleText.getText().toString();
    }

    private static String day(long t) {
        // The date uses the default time zone and is followed by ", " before the size.
        return new SimpleDateFormat("dd/MM/yyyy").format(t) + ", ";
    }

    @Test
    public void listsSavedFilesNewestFirst() throws Exception {
        // Rows are ordered by last-modified time, newest first, so new.mp3 comes first despite
        // being created second.
        mp3("old.mp3", 500, 1_000_000_000_000L);
        mp3("new.mp3", 2048, 1_600_000_000_000L);
        MpListAct a = open();
        assertEquals("new.mp3", text(a, 0, R.id.txtName));
        // 2048 bytes shows as 2.0 KB, and 500 bytes stays in bytes as 500.0.
        assertEquals(day(1_600_000_000_000L) + "2.0 KB", text(a, 0, R.id.txtDateSize));
        assertEquals(day(1_000_000_000_000L) + "500.0 bytes", text(a, 1, R.id.txtDateSize));
        assertEquals("Saved MP3", title(a));
        assertEquals(View.VISIBLE, a.hintText.getVisibility());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
    }

    @Test
    public void sizesInBytesKbMbToTwoDecimals() throws Exception {
        // Trace: 1023 stays in bytes. 1024 gives 1.0 KB. 1234567 / 1048576 = 1.177, shown as 1.18
        // MB. 5 << 20 = 5242880, shown as 5.0 MB.
        long[] sizes = {1023, 1024, 1234567, 5L << 20};
        String[] shown = {"1023.0 bytes", "1.0 KB", "1.18 MB", "5.0 MB"};
        // Each time is one day older than the last, so f0 is newest and rows follow the index.
        // Names without .mp3 are still listed.
        for (int i = 0; i < 4; i++) mp3("f" + i, sizes[i], 1_500_000_000_000L - i * 86_400_000L);
        MpListAct a = open();
        for (int i = 0; i < 4; i++) {
            assertEquals("f" + i, text(a, i, R.id.txtName));
            assertTrue(text(a, i, R.id.txtDateSize).endsWith(", " + shown[i]));
        }
    }

    @Test
    public void emptyViewThenReloadsOnResumeAndPermissionGrant() throws Exception {
        grantStorage();
        // Built directly rather than through open, so the controller can later pause and resume
        // the same activity.
        ActivityController<MpListAct> c = Robolectric.buildActivity(MpListAct.class).setup();
        MpListAct a = c.get();
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.hintText.getVisibility());
        mp3("a.mp3", 20, 1000);
        // Resuming rescans the folder, so a file created after start appears, and the empty view
        // gives way to the hint.
        c.pause().resume();
        assertEquals(1, a.fileAdapter.getItemCount());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
        assertEquals(View.VISIBLE, a.hintText.getVisibility());
        mp3("b.mp3", 20, 2000);
        // Request code 1 with empty arrays. The reload depends on the permission actually held,
        // not on the results passed in.
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, a.fileAdapter.getItemCount());
        // Once storage is denied, the same call does not rescan, so c.mp3 stays unlisted and the
        // count stays at 2.
        shadowOf(app).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        mp3("c.mp3", 20, 3000);
        a.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(2, a.fileAdapter.getItemCount());
    }

    @Test
    public void tapPlaysFileAndToastsWithoutPlayer() throws Exception {
        mp3("song.mp3", 20, 1000);
        MpListAct a = open();
        row(a, 0).performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("audio/*", i.getType());
        // The intent carries a content URI from the package's .provider authority, with the folder
        // name percent-encoded, so the player reads through FileProvider.
        assertEquals("content://com.garmenix.opus_mp3.provider/external/Opus%20to%20MP3%20Converter/song.mp3", i.getDataString());
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // checkActivities(true) makes startActivity throw when no activity can handle the intent.
        // The screen then shows the toast instead.
        shadowOf(app).checkActivities(true);
        row(a, 0).performClick();
        assertEquals("No music player found to open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsContentUriThroughChooser() throws Exception {
        mp3("song.mp3", 20, 1000);
        row(open(), 0).findViewById(R.id.imgShare).performClick();
        Intent c = nextStarted();
        assertEquals("Share Document...", c.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = c.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("Converter/song.mp3"));
    }

    private MpListAct selecting(int files) throws Exception {
        // Times fall by 1 per file, so f0 is newest and sits in row 0.
        for (int i = 0; i < files; i++) mp3("f" + i, 20, 1000 - i);
        MpListAct a = open();
        // A long press enters selection mode with that row already checked.
        row(a, 0).performLongClick();
        return a;
    }

    private static boolean checked(MpListAct a, int i) {
        View box = row(a, i).findViewById(R.id.cbChecked);
        // A row counts as checked only if its box is visible, because outside selection mode the
        // box is hidden.
        return box.getVisibility() == View.VISIBLE && ((android.widget.CheckBox) box).isChecked();
    }

    @Test
    public void longPressStartsSelectionAndTapsToggleRows() throws Exception {
        MpListAct a = selecting(3);
        assertTrue(checked(a, 0));
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.imgShare).getVisibility());
        assertEquals(View.VISIBLE, MpListAct.deleteImage.getVisibility());
        assertEquals(View.VISIBLE, MpListAct.selectAllCheckBox.getVisibility());
        // The count is padded to two digits, as in (01).
        assertEquals("Selected files (01)", title(a));
        // A second long press on a selected row neither unchecks it nor counts it again.
        row(a, 0).performLongClick();
        assertEquals("Selected files (01)", title(a));
        row(a, 1).performClick();
        assertTrue(checked(a, 1));
        assertEquals("Selected files (02)", title(a));
        row(a, 1).performClick();
        row(a, 0).performClick();
        // Unchecking the last selected row ends selection mode: the title resets and deleteImage
        // hides.
        assertFalse(checked(a, 0) || checked(a, 1));
        assertEquals("Saved MP3", title(a));
        assertEquals(View.GONE, MpListAct.deleteImage.getVisibility());
    }

    @Test
    public void selectAllSelectsOrClearsEveryRow() throws Exception {
        MpListAct a = selecting(3);
        // The click is made while the box reports pressed, as during a real touch.
        MpListAct.selectAllCheckBox.setPressed(true);
        MpListAct.selectAllCheckBox.performClick();
        assertTrue(checked(a, 0) && checked(a, 1) && checked(a, 2));
        assertEquals("Selected files (03)", title(a));
        MpListAct.selectAllCheckBox.setPressed(false);
        row(a, 1).performClick();
        // Rebinding makes the row views show the adapter's current selection.
        a.fileAdapter.notifyDataSetChanged();
        assertTrue(checked(a, 0) && !checked(a, 1) && checked(a, 2));
        assertEquals("Selected files (02)", title(a));
        // Re-checking row 1 makes all three rows selected, so the next select-all click clears
        // every row and ends selection mode.
        row(a, 1).performClick();
        MpListAct.selectAllCheckBox.setPressed(true);
        MpListAct.selectAllCheckBox.performClick();
        assertFalse(checked(a, 0) || checked(a, 1) || checked(a, 2));
        assertEquals("Saved MP3", title(a));
        assertEquals(View.GONE, MpListAct.selectAllCheckBox.getVisibility());
    }

    @Test
    public void backLeavesSelectionBeforeTheScreen() throws Exception {
        MpListAct a = selecting(2);
        // The first back only leaves selection mode. The second one finishes the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing() || checked(a, 0));
        assertTrue(MpListAdapter.selectedFiles.isEmpty());
        assertEquals(View.GONE, MpListAct.deleteImage.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    private static String deleteMessage() {
        MpListAct.deleteImage.performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void deleteAsksForOneFileOrForFiles() throws Exception {
        MpListAct a = selecting(2);
        assertEquals("Are you sure you want to delete this file?", deleteMessage());
        idleFor(1000);
        row(a, 1).performClick();
        // The message changes wording once two files are selected.
        assertEquals("Are you sure you want to delete this files?", deleteMessage());
    }

    @Test
    public void yesDeletesSelectedFilesAndLeavesSelection() throws Exception {
        MpListAct a = selecting(2);
        deleteMessage();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // f0 was the only selected file, so only f1 is left on disk and in the list.
        assertArrayEquals(new String[] {"f1"}, dir().list());
        assertEquals(1, a.fileAdapter.getItemCount());
        assertEquals("Saved MP3", title(a));
        assertEquals(0, MpListAdapter.selectionMode);
        assertEquals(View.GONE, MpListAct.deleteImage.getVisibility());
    }
}
