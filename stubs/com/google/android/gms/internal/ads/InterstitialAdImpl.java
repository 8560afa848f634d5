/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

/** Inside an interstitial: loadedAd is the loaded ad, null while none is loaded. */
public class InterstitialAdImpl {
    public RemoteInterstitialAd loadedAd;
}
