package app.activity.listeners;

import android.content.Intent;
import android.os.SystemClock;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.HomeAct;
import com.garmenix.opus_mp3.activity.MyFilesAct;

public class HomeToMyFilesAdAction extends c.d.b.a.a.c_2 {

    public final HomeAct activity;
    public HomeToMyFilesAdAction(HomeAct activity) {
        this.activity = activity;
    }

    @Override
    public void c(int i) { }

    @Override
    public void b() {
        AppController.instance.loadInterstitial();
        // Stamping here makes the 1000 ms debounce count from ad close.
        activity.lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(activity.getApplicationContext(), MyFilesAct.class);
        activity.startActivity(intent);
    }



    @Override
    public void g() {

    }
}
