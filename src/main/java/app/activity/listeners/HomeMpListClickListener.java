package app.activity.listeners;

import android.content.Intent;
import android.view.View;

import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.MpListAct;

public final class HomeMpListClickListener implements View.OnClickListener {
    public final HomeAct home;

    public HomeMpListClickListener(HomeAct homeAct){home=homeAct;}

    @Override
    public final void onClick(View v){
        // Clicks within 1000 ms of lastClickTime are ignored; the ad path stamps lastClickTime in
        // HomeToMpListAdAction.onAdClosed() instead.
        if(android.os.SystemClock.elapsedRealtime()-home.lastClickTime>=1000L){
            // The else branch must stay in step with HomeToMpListAdAction.onAdClosed(), which runs the same
            // navigation.
            if(com.garmenix.opus_mp3.AppController.instance.showInterstitialIfReady()){com.garmenix.opus_mp3.AppController.instance.interstitialAd.show(new HomeToMpListAdAction(home));}else{
                home.lastClickTime=android.os.SystemClock.elapsedRealtime();
                Intent intent=new Intent(home.getApplicationContext(),MpListAct.class);
                home.startActivity(intent);
            }
        }
    }
}
