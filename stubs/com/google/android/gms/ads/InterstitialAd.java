/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.InterstitialAdImpl;

/**
 * The interstitial. A load fails: onAdFailedToLoad(int) reaches its listener on the main looper,
 * and impl.loadedAd stays null, so it is not loaded. Shown, it closes at once through its
 * listener's onAdClosed().
 */
public class InterstitialAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final InterstitialAdImpl impl = new InterstitialAdImpl();
    public String adUnitId;
    public AdListener listener;

    public InterstitialAd(Context context) {
    }

    /**
     * Can be set again here, while the SDK throws once an ad unit ID is already set on an
     * InterstitialAd.
     */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void show() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void show(AdListener closeListener) {
        listener = closeListener;
        show();
    }
}
