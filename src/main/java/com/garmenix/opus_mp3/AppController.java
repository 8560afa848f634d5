/*
 * Keeps a single interstitial ad for the whole app process and shows it on every second call of
 * showInterstitialIfReady. onCreate stores the instance in a static field, initializes the ads
 * SDK, loads the first interstitial and then attaches the shared AdListener. Closing an ad loads a
 * fresh one. A load failure sets a flag, and the next show attempt that does not show an ad then
 * triggers a reload. Other screens reach it through AppController.instance.
 */
package com.garmenix.opus_mp3;

import android.app.Application;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

public class AppController extends Application
{
    public boolean adLoadFailed = false;
    public InterstitialAd interstitialAd;
    public static AppController instance;

    public AdRequest adRequest;
    /**
     * Counts calls to showInterstitialIfReady. Only even counts may show an ad, so a ready ad
     * appears at most on every second call.
     */
    public int attemptCount = 0;
    public AdListener adListener;

    public boolean showInterstitialIfReady() {
        attemptCount++;

        try {
            // If interstitialAd is still null, the exception is caught by the outer catch and the
            // call falls through to the reload check.
            InterstitialAdImpl interstitialImpl = interstitialAd.impl;
            boolean loaded;
            try {
                RemoteInterstitialAd remoteAd = interstitialImpl.loadedAd;
                // A null loadedAd counts as not loaded; so does a failed remote call.
                if (remoteAd != null) {
                    loaded = remoteAd.isLoaded();
                } else {
                    loaded = false;
                }
            } catch (RemoteException remoteException) {
                AdsLog.error("#007 Could not call remote method.", remoteException);
                loaded = false;
            }
            // Example: with the ad loaded, call 1 (count 1) skips, and call 2 (count 2) shows the
            // ad and returns true.
            if (loaded && attemptCount % 2 == 0) {
                interstitialAd.show();
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Reached whenever no ad was shown. A reload happens only after onAdFailedToLoad has set
        // the flag.
        if (adLoadFailed) {
            loadInterstitial();
        }
        return false;
    }

    public void loadInterstitial() {
        try {
            // Each call replaces interstitialAd, gives it adListener and builds a new request, so
            // an earlier failure no longer counts. Exceptions are swallowed, so the previous
            // instance may remain.
            adLoadFailed = false;
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdListener(adListener);
            interstitialAd.setAdUnitId(getResources().getString(R.string.interid));
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitial();
        // The first loadInterstitial call ran while adListener was still null, so the listener is
        // attached here afterwards. Later reloads take it from the field.
        interstitialAd.setAdListener(adListener = new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adLoadFailed = true;
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }
}
