/*
 * Exercises the ad handling in AppController's shared instance: the banner on each screen, the
 * counter that decides when the interstitial shows, reloading after a failed load, and the screen
 * opened after each ad. The load helper marks an interstitial as loaded without a network request.
 * The ready helper pairs that with a fresh load and an attempt count of one, so the very next show
 * call displays the ad. assertClosedTo then checks two things: a new interstitial replaced the
 * shown one, and the expected activity was started.
 */
package com.garmenix.opus_mp3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.activity.listeners.MainListDelayedLaunch;
import app.files.model.AudioFile;
import app.files.ui.MyFilesAdapter;

import com.garmenix.opus_mp3.activity.*;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class AdsTest extends AppTestBase {
    private AppController ads() {
        return AppController.instance;
    }

    private static void load(InterstitialAd ad) {
        // The anonymous RemoteInterstitialAd answers isLoaded with true, so
        // showInterstitialIfReady treats this ad as ready. getAdMetadata returns an empty Bundle
        // rather than null.
        ad.impl.loadedAd = new RemoteInterstitialAd() {
            public boolean isLoaded() { return true; }
            public Bundle getAdMetadata() { return new Bundle(); }
        };
    }

    /** A fresh loaded ad that the next call shows; its close action must reload. */
    private InterstitialAd ready() {
        // loadInterstitial installs a new interstitialAd object, and the next two lines prepare
        // that object.
        ads().loadInterstitial();
        // The next show call raises the count from 1 to 2, an even value, so the loaded ad is
        // shown on that call.
        ads().attemptCount = 1;
        load(ads().interstitialAd);
        return ads().interstitialAd;
    }

    private void assertClosedTo(InterstitialAd shown, Class<?> screen) {
        // Closing the shown ad triggers a reload, so the field must now hold a different object.
        // nextStarted takes the oldest started intent that has not yet been read.
        assertNotSame(shown, ads().interstitialAd);
        assertEquals(screen.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "xhdpi") // density 2: the width in dp is half the container's pixels
    public void bannersTakeContainerWidthAndHideOnFailure() {
        for (Class<? extends Activity> screen : List.of(MainListAct.class, MpListAct.class,
                MyFilesAct.class, privacy_policy.class)) {
            Activity act = start(screen);
            // idle runs the posted layout and the banner load, so the container gets a width and
            // the failed load can hide viewADS.
            idle();
            ViewGroup container = act.findViewById(R.id.ad_view_container);
            AdView banner = (AdView) container.getChildAt(0);
            assertEquals(app.getString(R.string.bannerid), banner.adUnitId);
            assertTrue(container.getWidth() > 0);
            // At density 2, a container 720 px wide must give a banner 360 dp wide, using integer
            // division.
            assertEquals(screen.getName(), container.getWidth() / 2, banner.adSize.width);
            if (screen != privacy_policy.class) {
                assertEquals(screen.getName(), View.GONE, act.findViewById(R.id.viewADS).getVisibility());
            }
        }
    }

    @Test
    public void interstitialShowsOnEvenLoadedCallsAndReloadsAfterFailure() {
        // Trace: each call bumps attemptCount. A loaded ad is shown only when the new count is
        // even.
        InterstitialAd 
first = ads().interstitialAd;
        load(first);
        // Call 1 makes the count 1, which is odd, so nothing is shown and the same ad stays.
        assertFalse(ads().showInterstitialIfReady());
        assertSame(first, ads().interstitialAd);
        // Call 2 makes the count 2, so the ad is shown, and showing reloads a new interstitialAd.
        assertTrue(ads().showInterstitialIfReady());
        InterstitialAd 
second = ads().interstitialAd;
        assertNotSame(first, second);
        // Call 3 makes the count 3, which is odd. Call 4 makes it 4, which is even, but the new ad
        // is not loaded. Neither call shows an ad.
        assertFalse(ads().showInterstitialIfReady());
        assertFalse(ads().showInterstitialIfReady());
        assertSame(second, ads().interstitialAd);
        // idle lets the pending load of the second ad fail, which sets adLoadFailed.
        idle();
        assertTrue(ads().adLoadFailed);
        // After a failure, call 5 replaces the ad instead of showing it. A count of 5 proves that
        // every call was counted, whether or not it showed.
        assertFalse(ads().showInterstitialIfReady());
        assertNotSame(second, ads().interstitialAd);
        assertEquals(5, ads().attemptCount);
    }

    @Test
    public void freshLoadClearsEarlierFailureAndReloadedAdKeepsTheListener() {
        // The initial load fails when idled, so adLoadFailed is true before the fresh load.
        idle();
        assertTrue(ads().adLoadFailed);
        InterstitialAd 
ad = ready();
        ads().attemptCount = 0;
        // With the count reset to 0, the first call gives 1 and keeps the ad. Because the ad is
        // not replaced, the earlier failure no longer forces a reload.
        assertFalse(ads().showInterstitialIfReady());
        assertSame(ad, ads().interstitialAd);
        assertTrue(ads().showInterstitialIfReady());
        assertNotSame(ad, ads().interstitialAd);
        idle();
        assertTrue(ads().adLoadFailed);
    }

    @Test
    public void eachAdCloseReloadsAndNavigates() {
        SplashAct splash = start(SplashAct.class);
        InterstitialAd 
ad = ready();
        // The splash timer fires at 3000 ms and shows the ready ad. That leads to a reload, a
        // start of HomeAct, and the splash finishing.
        idleFor(3000);
        assertClosedTo(ad, HomeAct.class);
        assertTrue(splash.isFinishing());
        HomeAct home = start(HomeAct.class);
        ad = ready();
        home.findViewById(R.id.layoutOpusTpMp3).performClick();
        assertClosedTo(ad, MyFilesAct.class);
        // Waits out HomeAct's one-second guard against repeated taps, so the next click on home is
        // not ignored.
        idleFor(1000);
        ad = ready();
        home.findViewById(R.id.layoutConversions).performClick();
        assertClosedTo(ad, MpListAct.class);
        // One chosen file is placed in the adapter's static selection before the picker starts,
        // and txtNext is then clicked with it.
        MyFilesAdapter.selectedFiles.add(new AudioFile("a.opus", "/a.opus", ""));
        MyFilesAct picker = start(MyFilesAct.class);
        ad = ready();
        picker.findViewById(R.id.txtNext).performClick();
        assertClosedTo(ad, MainListAct.class);
        assertTrue(picker.isFinishing());
        MainListAct confirm = start(MainListAct.class);
        ad = ready();
        // Runs the delayed launch at once with a ConvertTask built on the confirm screen, instead
        // of waiting for a conversion to finish.
        new MainListDelayedLaunch(confirm.new ConvertTask("64k", "64k")).run();
        assertClosedTo(ad, MpListAct.class);
        assertTrue(confirm.isFinishing());
    }
}
