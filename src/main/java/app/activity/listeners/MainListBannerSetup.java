package app.activity.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MainListAct;

public class MainListBannerSetup implements Runnable {
    public final MainListAct activity;

    public MainListBannerSetup(MainListAct paramMainListAct) {
        activity = paramMainListAct;
    }

    public void run() {
        // Each run makes a new view and replaces any earlier one, because adContainer is emptied
        // before the add.
        activity.adListener = new c.d.b.a.a.h(activity.getApplicationContext());
        activity.adListener.setAdUnitId(activity.getString(R.string.bannerid));
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adListener);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth() is 0 before the container is laid out, so the screen width in pixels is used
        // instead.
        float adSize = activity.adContainer.getWidth();
        if (adSize == 0.0F)
            adSize = outMetrics.widthPixels;
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adSize / density);
        c.d.b.a.a.f localAdSize = c.d.b.a.a.f.a(activity.getApplicationContext(), adWidth);
        activity.adListener.setAdSize(localAdSize);
        c.d.b.a.a.e localAdRequest = new c.d.b.a.a.e.a().a();
        activity.adListener.a(localAdRequest);
        // adsView is shown before any result arrives; d(...) hides it and g() shows it again.
        activity.adsView.setVisibility(View.VISIBLE);
        activity.adListener.setAdListener(new c.d.b.a.a.c_2() {
            public void b() {
            }

            public void d(c.d.b.a.a.l paramLoadAdError) {
                activity.adsView.setVisibility(View.GONE);
            }

            public void g() {
                activity.adsView.setVisibility(View.VISIBLE);
            }

            public void h() {
            }

            public void i() {
            }
        });
    }
}
