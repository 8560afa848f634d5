package app.activity.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MpListAct;

public class MpListBannerSetup implements Runnable {

    public final MpListAct activity;

    public MpListBannerSetup(MpListAct paramMpListAct) {
        activity = paramMpListAct;
    }

    public void run() {
        // Each run makes a new view and replaces any earlier one, because adViewContainer is
        // emptied before the add.
        activity.adLoader = new c.d.b.a.a.h(activity.getApplicationContext());
        activity.adLoader.setAdUnitId(activity.getString(R.string.bannerid));
        activity.adViewContainer.removeAllViews();
        activity.adViewContainer.addView(activity.adLoader);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // getWidth() is 0 before the container is laid out, so the screen width in pixels is used
        // instead.
        float adSize = activity.adViewContainer.getWidth();
        if (adSize == 0.0F)
            adSize = outMetrics.widthPixels;
        // Pixels to dp, truncated: 1080 px at density 2.75 gives 392.
        int adWidth = (int) (adSize / density);
        c.d.b.a.a.f localAdSize = c.d.b.a.a.f.a(activity.getApplicationContext(), adWidth);
        activity.adLoader.setAdSize(localAdSize);
        c.d.b.a.a.e localAdRequest = new c.d.b.a.a.e.a().a();
        activity.adLoader.a(localAdRequest);
        // adBannerView is shown before any result arrives; d(...) hides it and g() shows it again.
        activity.adBannerView.setVisibility(View.VISIBLE);
        activity.adLoader.setAdListener(new c.d.b.a.a.c_2() {
            public void b() {
            }

            public void d(c.d.b.a.a.l paramLoadAdError) {
                activity.adBannerView.setVisibility(View.GONE);
            }

            public void g() {
                activity.adBannerView.setVisibility(View.VISIBLE);
            }

            public void h() {
            }

            public void i() {
            }
        });
    }
}
