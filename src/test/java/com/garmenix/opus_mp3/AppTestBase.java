/*
 * Base for the Robolectric tests. Before each test it takes the application, registers the media
 * provider and empties FileProvider's static root cache. After each test it clears the static
 * selection lists, modes and fragment reference, so one test's choices never reach the next. The
 * helpers wrap Robolectric's main-looper clock and its record of started intents, and opus runs
 * ffmpeg to make real audio.
 */
package com.garmenix.opus_mp3;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import app.files.ui.MpListAdapter;
import app.files.ui.MyFilesAdapter;
import app.files.ui.FileListFragment;

import com.garmenix.opus_mp3.activity.MyFilesAct;

import mediastore.MediaStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Starts the app as AppStart does and resets the static selections that outlive an activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void startApp() {
        app = RuntimeEnvironment.getApplication();
        // Registered before any activity starts, so media queries during creation find the
        // provider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // FileProvider caches its roots statically, but each test has its own storage folder.
        try {
            // sCache is FileProvider's private static map. If the field is missing, the reflective
            // read fails and the test stops with IllegalStateException.
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void clearSelections() {
        MyFilesAct.selectedFiles.clear();
        MyFilesAdapter.selectedFiles.clear();
        MpListAdapter.selectedFiles.clear();
        // Both modes go back to 0. A test that starts in selection mode would otherwise inherit
        // the last test's state.
        MpListAdapter.selectionMode = 0;
        MpListAdapter.selectAllState = 0;
        // A stale instance would still point at a fragment from an earlier test's activity.
        FileListFragment.instance = null;
    }

    /**
     * Not called by startApp. Only the tests that need storage access call it, so the other tests
     * run without the permission.
     */
    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    protected static <T extends Activity> T start(Class<T> activity) {
        // setup drives the activity through create, start and resume, so its views exist when it
        // is returned.
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static void idle() {
        // idle runs only the tasks already due. idleFor also advances the clock, running any task
        // delayed by up to the given time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        // Each call removes one intent from the queue, and it returns null once none are left.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Makes a real .opus file of the given seconds of tone with ffmpeg. */
    protected static File opus(String path, int seconds) throws Exception {
        // Paths are relative to external storage, the same root the app's own file lists read
        // from.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        // The lavfi sine source makes a 440 Hz tone lasting the given number of seconds. -y
        // overwrites, and -v error limits output to errors.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, "-c:a", "libopus", file.getPath())
                .redirectErrorStream(true).start();
        // Closing stdin means ffmpeg can never wait for input.
        ffmpeg.getOutputStream().close();
        // On a non-zero exit, the merged output becomes the exception message.
        if (ffmpeg.waitFor() != 0) {
            throw new IllegalStateException(new String(ffmpeg.getInputStream().readAllBytes()));
        }
        return file;
    }
}
