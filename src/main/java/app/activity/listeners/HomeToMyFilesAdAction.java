/*
 * Ad listener for the interstitial shown from the home screen's files button. On close it stamps
 * lastClickTime, so HomeFilesClickListener's 1000 ms wait counts from now, then opens MyFilesAct.
 * The other callbacks do nothing.
 */
package app.activity.listeners;

import android.content.Intent;
import android.os.SystemClock;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;
import com.google.android.gms.ads.AdListener;

public class HomeToMyFilesAdAction extends AdListener {

    public final HomeAct activity;
    public HomeToMyFilesAdAction(HomeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) { }

    @Override
    public void onAdClosed() {
        // The next interstitial is loaded before navigating, so one can be ready for a later
        // click.
        AppController.instance.loadInterstitial();
        activity.lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(activity.getApplicationContext(), MyFilesAct.class);
        activity.startActivity(intent);
    }



    @Override
    public void onAdLoaded() {

    }
}
