/*
 * Runs from the handler that MainListDismissTask posts after dismissing the progress dialog. If an
 * interstitial is ready it is shown, and MainListAdListener takes over. Otherwise MpListAct opens
 * at once.
 */
package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MpListAct;

/**
 * Opens {@link MpListAct}, showing the interstitial first when one is ready.
 */
public final class MainListDelayedLaunch implements Runnable {

    public final MainListAct.ConvertTask owner;

    public MainListDelayedLaunch(MainListAct.ConvertTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (AppController.instance.showInterstitialIfReady()) {
            AppController.instance.interstitialAd.show(new MainListAdListener(owner));
        } else {
            Intent intent = new Intent(owner.activity.getApplicationContext(), MpListAct.class);
            owner.activity.startActivity(intent);
            // Finishing drops the conversion screen from the back stack, so back from the list
            // does not return to it.
            owner.activity.finish();
        }
    }
}
