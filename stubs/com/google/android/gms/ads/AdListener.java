/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads;

/** Listener of an ad's life: closed, failed to load, loaded, opened, clicked. */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }
}
