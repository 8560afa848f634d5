/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.ads.mediation;

import com.google.android.gms.ads.InterstitialAd;

/** A mediation adapter: getListener gives its listener, getInterstitialAd its interstitial. */
public abstract class AbstractAdViewAdapter {
    public Object listener;
    public InterstitialAd interstitial;

    public static Object getListener(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static InterstitialAd getInterstitialAd(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }
}
