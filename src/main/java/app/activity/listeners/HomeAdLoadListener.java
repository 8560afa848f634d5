package app.activity.listeners;

import android.view.View;

import c.d.b.a.a.t.j;

import com.garmenix.opus_mp3.activity.HomeAct;

/**
 * Keeps a loaded native ad in the home screen and shows its ad area.
 */
public class HomeAdLoadListener implements j.a {
    public final HomeAct home;

    public HomeAdLoadListener(HomeAct homeAct) {
        home = homeAct;
    }

    @Override
    public void a(j ad) {
        home.adHolder = ad;
        home.adLayout.setVisibility(View.VISIBLE);
    }
}
