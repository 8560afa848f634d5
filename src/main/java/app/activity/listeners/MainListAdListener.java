package app.activity.listeners;

import android.content.Intent;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.activity.MainListAct;
import com.garmenix.opus_mp3.activity.MpListAct;

public class MainListAdListener extends c.d.b.a.a.c_2 {
    public final MainListAct.ConvertTask parent;

    public MainListAdListener(MainListAct.ConvertTask paramConvertTask) {
        parent = paramConvertTask;
    }

    @Override
    public void b() {
        AppController.instance.loadInterstitial();
        parent.activity.startActivity(new Intent(parent.activity.getApplicationContext(), MpListAct.class));
        parent.activity.finish();
    }

    @Override
    public void c(int paramInt) {
    }

    @Override
    public void g() {
    }
}
