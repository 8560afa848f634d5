package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

public final class HomeFilesClickListener implements View.OnClickListener {
    public final HomeAct home;

    public HomeFilesClickListener(HomeAct homeAct){home=homeAct;}

    @Override
    public final void onClick(View view){
        // Clicks within 1000 ms of lastClickTime are ignored; the ad path stamps lastClickTime in
        // HomeToMyFilesAdAction.onAdClosed() instead.
        if(android.os.SystemClock.elapsedRealtime()-home.lastClickTime>=1000L){
            // The else branch must stay in step with HomeToMyFilesAdAction.onAdClosed(), which runs the
            // same navigation.
            if(com.garmenix.opus_mp3.AppController.instance.showInterstitialIfReady()){com.garmenix.opus_mp3.AppController.instance.interstitialAd.show(new HomeToMyFilesAdAction(home));}else{
                home.lastClickTime=android.os.SystemClock.elapsedRealtime();
                Intent intent=new Intent(home.getApplicationContext(),MyFilesAct.class);
                home.startActivity(intent);
            }
        }
    }
}
