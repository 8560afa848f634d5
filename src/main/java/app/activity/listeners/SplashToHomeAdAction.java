/*
 * Ad listener for the splash screen's interstitial. On close it loads the next ad, opens HomeAct
 * with the same FROM extra that SplashStartTask sends, and finishes the splash. The load-failure
 * and loaded callbacks do nothing.
 */
package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.SplashAct;
import com.google.android.gms.ads.AdListener;

public class SplashToHomeAdAction extends AdListener {

    public final SplashAct activity;
    public SplashToHomeAdAction(SplashAct activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) { }

    @Override
    public void onAdClosed() {
        AppController.instance.loadInterstitial();
        Intent intent = new Intent(activity, HomeAct.class);
        intent.putExtra("FROM", "SplashScreen");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {

    }
}
