package com.garmenix.opus_mp3;

import android.app.Application;
import android.os.RemoteException;

import b.i.b.f;

import c.d.b.a.a.e;
import c.d.b.a.a.k;
import c.d.b.a.a.v.b_2;
import c.d.b.a.a.v.c_2;
import c.d.b.a.b.k.d;
import c.d.b.a.e.a.dh2;
import c.d.b.a.e.a.wi2;

public class AppController extends Application
{
    public boolean adLoadFailed = false;
    public k interstitialAd;
    public static AppController instance;

    public e adRequest;
    public int attemptCount = 0;
    public c.d.b.a.a.c_2 adListener;

    /**
     * attemptCount counts every call, whether or not an ad is shown.
     */
    public boolean showInterstitialIfReady() {
        attemptCount++;

        try {
            wi2 interstitialImpl = interstitialAd.a;
            boolean loaded;
            try {
                dh2 remoteAd = interstitialImpl.e;
                // A null e counts as not loaded; so does a failed remote call.
                if (remoteAd != null) {
                    loaded = remoteAd.Y();
                } else {
                    loaded = false;
                }
            } catch (RemoteException remoteException) {
                d.x1("#007 Could not call remote method.", remoteException);
                loaded = false;
            }
            // Shows only on even-numbered calls (2, 4, 6…) and only when loaded. Odd calls always
            // return false.
            if (loaded && attemptCount % 2 == 0) {
                interstitialAd.e();
                return true;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // Reloads only after the failure callback has set adLoadFailed.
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
            interstitialAd = new k(this);
            interstitialAd.b(adListener);
            interstitialAd.c(getResources().getString(R.string.interid));
            adRequest = new e.a().a();
            interstitialAd.a(adRequest);
        } catch (Exception exception) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so other classes can reach the application statically once onCreate has run.
        instance = this;
        f.a0(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) {
            }
        });
        loadInterstitial();
        // Must follow loadInterstitial, because interstitialAd is null until that call.
        interstitialAd.b(adListener = new c.d.b.a.a.c_2() {
            @Override
            public void b() {
                loadInterstitial();
            }

            @Override
            public void c(int errorCode) {
                adLoadFailed = true;
            }

            @Override
            public void g() {
            }
        });
    }
}
