/*
 * Builds an adaptive banner for the file picker screen. It creates a new AdView and puts it in the
 * container in place of whatever was there. It sizes the banner to the container width in dp, then
 * requests an ad. The listener keeps adBannerView hidden after a failed load and shows it once an
 * ad loads.
 */
package app.activity.listeners;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.MyFilesAct;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class MyFilesBannerLoader implements Runnable {

    public final MyFilesAct activity;
    public MyFilesBannerLoader(MyFilesAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adView = new AdView(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));
        // Clearing first keeps a repeated run from stacking a second banner in the container.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // getWidth is 0 before the container has been laid out, so the full screen width is used
        // instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        // The adaptive size takes dp: a 1080 px width at density 2.75 gives 392.7, truncated to
        // 392.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
        activity.adView.setAdSize(adSize);
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
        // onAdFailedToLoad hides adBannerView and onAdLoaded shows it; the other callbacks do nothing.
        activity.adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                activity.adBannerView.setVisibility(View.GONE);
            }
            @Override
            public void onAdClicked() {

            }
            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdLoaded() {
                activity.adBannerView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdOpened() {
            }
        });
    }
}
