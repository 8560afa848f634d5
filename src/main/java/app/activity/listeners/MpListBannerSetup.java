/*
 * When run, builds an anchored adaptive banner for MpListAct. It creates a new AdView, installs it
 * as the sole child of adViewContainer, converts the container width to dp to choose the size and
 * starts a load. Each run overwrites activity.adView with the new view.
 */
package app.activity.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MpListAct;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class MpListBannerSetup implements Runnable {

    public final MpListAct activity;

    public MpListBannerSetup(MpListAct mpListAct) {
        this.activity = mpListAct;
    }

    public void run() {
        activity.adView = new AdView(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));
        // Removing existing children first means a second run replaces the banner instead of
        // adding another.
        activity.adViewContainer.removeAllViews();
        activity.adViewContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        // A container that has not been laid out yet reports width 0, so the display width stands
        // in. For example, 1440 px at density 3.5 gives 411.4, and the int cast makes it 411 dp.
        float adWidthPixels = activity.adViewContainer.getWidth();
        if (adWidthPixels == 0.0F)
            adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        // The size is computed for the current orientation from the dp width, so it depends on the
        // orientation at the moment run executes.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        // adBannerView is shown before any result arrives; onAdFailedToLoad hides it and onAdLoaded shows it again.
        activity.adBannerView.setVisibility(View.VISIBLE);
        activity.adView.setAdListener(new AdListener() {
            public void onAdClosed() {
            }

            public void onAdFailedToLoad(LoadAdError loadAdError) {
                activity.adBannerView.setVisibility(View.GONE);
            }

            public void onAdLoaded() {
                activity.adBannerView.setVisibility(View.VISIBLE);
            }

            public void onAdOpened() {
            }

            public void onAdClicked() {
            }
        });
    }
}
