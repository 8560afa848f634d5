package app.activity.listeners;

import android.os.Handler;

import com.garmenix.opus_mp3.activity.MainListAct;

/**
 * Dismisses the progress dialog and opens the next screen after a short delay.
 */
public final class MainListDismissTask implements Runnable {

    public final MainListAct.ConvertTask owner;

    public MainListDismissTask(MainListAct.ConvertTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.progressDialog.dismiss();
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // Looper thread.
        new Handler().postDelayed(new MainListDelayedLaunch(owner), 500);
    }
}
