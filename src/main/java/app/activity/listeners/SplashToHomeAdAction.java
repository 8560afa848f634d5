package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.SplashAct;

public class SplashToHomeAdAction extends c.d.b.a.a.c_2 {

    public final SplashAct activity;
    public SplashToHomeAdAction(SplashAct activity) {
        this.activity = activity;
    }

    @Override
    public void c(int i) { }

    @Override
    public void b() {
        AppController.instance.loadInterstitial();
        Intent intent = new Intent(activity, HomeAct.class);
        intent.putExtra("FROM", "SplashScreen");
        activity.startActivity(intent);
        // Finishing keeps back navigation from returning to the splash screen.
        activity.finish();
    }

    @Override
    public void g() {

    }
}
