/*
 * Robolectric tests of MyFilesAct's opus picker. Each test writes files into emulated external
 * storage, starts the activity and waits for FileListFragment to finish loading. It then clicks
 * rows, buttons or dialogs and checks the list, the title, toasts and started intents. The helpers
 * share the act field and the fragment reached through FileListFragment.instance. Files have to
 * exist before open(), or be picked up with loadFiles(), as emptyViewShowsOnlyWithoutFiles shows.
 * After a click, layout() has to run again so that row(i) finds bound view holders.
 */
package com.garmenix.opus_mp3.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.files.ui.MyFilesAdapter;
import app.files.ui.MyFilesAdapter.MyFilesViewHolder;
import app.files.ui.FileListFragment;

import com.garmenix.opus_mp3.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

public class MyFilesActTest extends AppTestBase {
    private MyFilesAct act;

    private static FileListFragment frag() {
        return FileListFragment.instance;
    }

    private void open() throws Exception {
        act = start(MyFilesAct.class);
        await();
    }

    /**
     * Polls at most 100 times, sleeping 50 ms and calling idle() on each pass, so it waits about 5
     * s of wall time until the adapter exists and the progress dialog is gone. It returns without
     * failing if that never happens, so a timeout shows up in the next assertion. It always ends
     * with layout().
     */
    private static void await() throws Exception {
        for (int i = 0; i < 100 && (frag().adapter == null || frag().progressDialog.isShowing()); i++) {
            Thread.sleep(50);
            idle();
        }
        layout();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs, and the 1000x2000 layout then binds the visible
     * rows. findViewHolderForAdapterPosition only finds bound rows, so without this step row(i)
     * would give null.
     */
    private static void layout() {
        frag().recyclerView.measure(0, 0);
        frag().recyclerView.layout(0, 0, 1000, 2000);
    }

    /**
     * Gives null for a position that is not laid out, so call layout() first.
     */
    private static MyFilesViewHolder row(int i) {
        return (MyFilesViewHolder) frag().recyclerView.findViewHolderForAdapterPosition(i);
    }

    /**
     * Wraps the click in the pressed state a real touch would set, then lays out again so rows
     * rebound by the click are found by row().
     */
    private static void tap(View v) {
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
        layout();
    }

    /**
     * Writes a file of the given number of zero bytes, dated at noon. The month is 1-based here
     * and turned into GregorianCalendar's 0-based month: (2021, 3, 4) gives 4 March 2021, which
     * the list shows as 04/03/2021.
     */
    private static File file(String name, int bytes, int year, int month, int day) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        Files.write(f.toPath(), new byte[bytes]);
        f.setLastModified(new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis());
        return f;
    }

    private String title() {
        return act.titleText.getText().toString();
    }

    private static void answer(int button) {
        // Fails here when the latest dialog is not showing, before a button is clicked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void asksForStorageThenListsOpusFilesOnceGranted() throws Exception {
        file("a.opus", 100, 2022, 5, 6);
        // Calls start() instead of open(), because await() would wait its full 5 s for an adapter
        // that stays null until storage is granted.
        act = start(MyFilesAct.class);
        Thread.sleep(200);
        idle();
        String[] both = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        assertArrayEquals(both, shadowOf(act).getLastRequestedPermission().requestedPermissions);
        assertNull(frag().adapter);
        grantStorage();
        // Replays the system's answer with request code 1. The two zeroed results equal
        // PERMISSION_GRANTED, which is 0.
        act.onRequestPermissionsResult(1, both, new int[2]);
        await();
        assertEquals("a.opus", row(0).name.getText().toString());
        assertEquals(1, frag().adapter.getItemCount());
        assertEquals("Select File", title());
    }

    @Test
    public void listsNewestFirstWithDateAndSizeSkippingTinyAndMissingFiles() throws Exception {
        grantStorage();
        file("old.opus", 1536, 2020, 1, 2);
        file("new.opus", 11, 2021, 3, 4);
        file("tiny.opus", 10, 2022, 1, 1);
        file("song.mp3", 2000, 2022, 1, 1);
        // A dangling link that the media store stub still lists, with modification time 0. The
        // list has to drop it as a missing file.
        Files.createSymbolicLink(new File(Environment.getExternalStorageDirectory(), "gone.opus").toPath(),
                new File("/nonexistent/gone.opus").toPath());
        open();
        assertEquals(2, frag().adapter.getItemCount());
        assertEquals("new.opus", row(0).name.getText().toString());
        assertEquals("04/03/2021, 11.0 bytes", row(0).dateSize.getText().toString());
        assertEquals("old.opus", row(1).name.getText().toString());
        assertEquals("02/01/2020, 1.5 KB", row(1).dateSize.getText().toString());
        assertEquals(View.GONE, frag().emptyLayout.getVisibility());
    }

    @Test
    public void emptyViewShowsOnlyWithoutFiles() throws Exception {
        grantStorage();
        open();
        assertEquals(View.VISIBLE, frag().emptyLayout.getVisibility());
        file("one.opus", 100, 2022, 1, 1);
        // Loads again by calling loadFiles() directly, then waits as open() does.
        frag().loadFiles();
        await();
        assertEquals(1, frag().adapter.getItemCount());
        assertEquals(View.GONE, frag().emptyLayout.getVisibility());
    }

    @Test
    public void rowAndBoxToggleSelectionAndTitle() throws Exception {
        grantStorage();
        file("a.opus", 100, 2022, 1, 2);
        file("b.opus", 100, 2022, 1, 1);
        open();
        // Both the row and its checkbox toggle selection. The title gives the count in two digits.
        // The third tap unselects a.opus and leaves only b.opus.
        tap(row(0).row);
        assertEquals("SELECTED FILES (01)", title());
        tap(row(1).checkBox);
        assertEquals("SELECTED FILES (02)", title());
        tap(row(0).row);
        assertEquals("SELECTED FILES (01)", title());
        assertEquals(1, MyFilesAdapter.selectedFiles.size());
        assertEquals("b.opus", MyFilesAdapter.selectedFiles.get(0).name);
    }

    @Test
    public void playOpensFileThroughProviderOnceASecondOrToastsWithoutPlayer() throws Exception {
        grantStorage();
        file("a.opus", 100, 2022, 1, 1);
        open();
        // Plays are taken at most once a second. Advancing 1000 ms first lets this click through,
        // and the click right after it starts nothing.
        idleFor(1000);
        row(0).playPauseButton.performClick();
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("audio/*", i.getType());
        assertEquals("content://com.garmenix.opus_mp3.provider", i.getScheme() + "://" + i.getData().getAuthority());
        assertTrue(i.getData().getPath().endsWith("/a.opus"));
        assertTrue((i.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        row(0).playPauseButton.performClick();
        assertNull(nextStarted());
        idleFor(1000);
        // With checkActivities(true), Robolectric makes startActivity throw when no activity
        // handles the intent, which is the path that shows the toast.
        shadowOf(app).checkActivities(true);
        row(0).playPauseButton.performClick();
        assertEquals("No music player found to open this file", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nextOpensConfirmScreenOnlyWithSelection() throws Exception {
        grantStorage();
        file("a.opus", 100, 2022, 1, 1);
        open();
        // Without a selection, Next only toasts and starts nothing.
        act.nextButton.performClick();
        assertEquals("Select at least one opus file", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        tap(row(0).row);
        act.nextButton.performClick();
        assertEquals(MainListAct.class.getName(), nextStarted().getComponent().getClassName());
        // MyFilesAct.selectedFiles holds the selection handed on to MainListAct.
        assertEquals(1, MyFilesAct.selectedFiles.size());
        assertTrue(act.isFinishing());
    }

    @Test
    public void backWithSelectionAsksToClearIt() throws Exception {
        grantStorage();
        file("a.opus", 100, 2022, 1, 1);
        open();
        tap(row(0).row);
        act.onBackPressed();
        assertEquals("Are you sure you want to clear selection?",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, MyFilesAdapter.selectedFiles.size());
        // Clicks every ImageButton among the toolbar's children, which reaches its navigation
        // button without knowing its id. It asks the same question as Back.
        for (int i = 0; i < act.toolbar.getChildCount(); i++) {
            if (act.toolbar.getChildAt(i) instanceof ImageButton) act.toolbar.getChildAt(i).performClick();
        }
        answer(AlertDialog.BUTTON_POSITIVE);
        await();
        assertTrue(MyFilesAdapter.selectedFiles.isEmpty());
        assertFalse(row(0).checkBox.isChecked());
        assertFalse(act.isFinishing());
        // With the selection cleared, Back finishes the activity without asking.
        act.onBackPressed();
        assertTrue(act.isFinishing());
    }
}
