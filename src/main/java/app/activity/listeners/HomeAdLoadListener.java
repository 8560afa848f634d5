/*
 * Stores each loaded native ad in the home activity's adHolder field, replacing any earlier one,
 * and then makes adLayout visible; both fields belong to HomeAct and are written from here.
 */
package app.activity.listeners;

import android.view.View;

import com.garmenix.opus_mp3.activity.HomeAct;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Keeps a loaded native ad in the home screen and shows its ad area.
 */
public class HomeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final HomeAct home;

    public HomeAdLoadListener(HomeAct homeAct) {
        home = homeAct;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        home.adHolder = ad;
        home.adLayout.setVisibility(View.VISIBLE);
    }
}
