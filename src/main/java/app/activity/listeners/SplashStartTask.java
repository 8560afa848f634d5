/*
 * Leaves the splash screen for HomeAct, with the intent's FROM extra set to SplashScreen. When an
 * interstitial is ready it is shown first, and SplashToHomeAdAction navigates once it closes. Both
 * paths finish the splash activity after opening HomeAct.
 */
package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.SplashAct;

public final class SplashStartTask implements Runnable {
    public final SplashAct activity;

    public SplashStartTask(SplashAct splashAct){activity=splashAct;}

    @Override
    public final void run(){
        // The else branch must stay in step with SplashToHomeAdAction.onAdClosed().
        if(com.garmenix.opus_mp3.AppController.instance.showInterstitialIfReady()){com.garmenix.opus_mp3.AppController.instance.interstitialAd.show(new SplashToHomeAdAction(activity));}else{
            Intent intent=new Intent(activity,HomeAct.class);
            intent.putExtra("FROM","SplashScreen");
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
