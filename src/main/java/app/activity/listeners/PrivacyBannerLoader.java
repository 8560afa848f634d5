/*
 * Builds and loads an adaptive banner for the privacy policy screen, the same way as
 * MyFilesBannerLoader. It sets no ad listener, so nothing here changes any view's visibility on
 * load or failure.
 */
package app.activity.listeners;

import android.util.DisplayMetrics;
import android.view.Display;

import com.garmenix.opus_mp3.R;
import com.garmenix.opus_mp3.activity.privacy_policy;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class PrivacyBannerLoader implements Runnable {

    public final privacy_policy activity;
    public PrivacyBannerLoader(privacy_policy activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.adView = new AdView(activity.getApplicationContext());
        activity.adView.setAdUnitId(activity.getString(R.string.bannerid));
        // Old views are removed first, so repeated runs leave a single banner.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.adView);
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics ();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = activity.adContainer.getWidth();
        // A container not yet laid out reports width 0. The screen width in pixels is then used
        // before dividing by density to get dp.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
        activity.adView.setAdSize(adSize);

        AdRequest adRequest = new AdRequest.Builder().build();
        activity.adView.loadAd(adRequest);
    }
}
