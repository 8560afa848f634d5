/*
 * Ad listener held by a MainListAct.ConvertTask. When the ad is closed, it asks AppController for
 * the next interstitial and moves from the task's activity to MpListAct. Load success and load
 * failure are ignored.
 */
package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MpListAct;
import com.google.android.gms.ads.AdListener;

public class MainListAdListener extends AdListener {
    public final MainListAct.ConvertTask parent;

    public MainListAdListener(MainListAct.ConvertTask convertTask) {
        this.parent = convertTask;
    }

    @Override
    public void onAdClosed() {
        AppController.instance.loadInterstitial();
        parent.activity.startActivity(new Intent(parent.activity.getApplicationContext(), MpListAct.class));
        // finish removes the list screen, so pressing back in MpListAct does not return to it.
        parent.activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }
}
