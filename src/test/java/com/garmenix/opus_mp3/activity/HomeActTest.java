/*
 * Checks HomeAct's taps, its menu and the splash that opens it, plus the privacy_policy screen.
 * The home helper starts one HomeAct per test on first use. tap clicks a view and returns the
 * intent it started, or null if it started none. The assert helpers compare a started intent with
 * the expected screen, share chooser or rating page.
 */
package com.garmenix.opus_mp3.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.AppTestBase;
import com.garmenix.opus_mp3.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

public class HomeActTest extends AppTestBase {
    private HomeAct home;

    /**
     * Started once per test on first use, then idled for a second so work posted at launch has run
     * before the first tap.
     */
    private HomeAct home() {
        if (home == null) {
            home = start(HomeAct.class);
            idleFor(1000);
        }
        return home;
    }

    private Intent tap(int id) {
        home().findViewById(id).performClick();
        return nextStarted();
    }

    private void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private void assertShareChooser(Intent chooser) {
        assertEquals("Share Application", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(app.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    private void assertRate(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void splashSetsUpAdsAndOpensHomeAfterThreeSeconds() {
        // AppController.instance is the Application itself, so the interstitial ad unit is set up
        // at app start, before any activity runs.
        assertSame(app, AppController.instance);
        assertEquals(app.getString(R.string.interid), AppController.instance.interstitialAd.adUnitId);
        SplashAct splash = start(SplashAct.class);
        // Nothing has started at 2900 ms. The next 100 ms reach 3000 ms, when the splash starts
        // HomeAct with FROM set and finishes.
        idleFor(2900);
        assertNull(nextStarted());
        idleFor(100);
        Intent intent = nextStarted();
        assertOpens(HomeAct.class, intent);
        assertEquals("SplashScreen", intent.getStringExtra("FROM"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opusAreaOpensPicker() {
        assertOpens(MyFilesAct.class, tap(R.id.layoutOpusTpMp3));
    }

    @Test
    public void conversionsAreaOpensSavedList() {
        assertOpens(MpListAct.class, tap(R.id.layoutConversions));
    }

    @Test
    public void secondTapWithinOneSecondOfNavigationDoesNothing() {
        // Trace: a tap that navigates opens a one-second window in which every tap is ignored.
        assertNotNull(tap(R.id.layoutOpusTpMp3));
        assertNull(tap(R.id.layoutOpusTpMp3));
        idleFor(999);
        // At 999 ms even a different area is ignored, so both areas share the same window.
        assertNull(tap(R.id.layoutConversions));
        idleFor(1);
        // At exactly 1000 ms the tap works and opens a new window, so the following tap returns
        // null again.
        assertOpens(MpListAct.class, tap(R.id.layoutConversions));
        assertNull(tap(R.id.layoutOpusTpMp3));
    }

    @Test
    public void shareOpensChooserWithStoreLink() {
        assertShareChooser(tap(R.id.share));
    }

    @Test
    public void rateOpensMarketPage() {
        assertRate(tap(R.id.rate));
    }

    @Test
    public void policyOpensPrivacyScreen() {
        assertOpens(privacy_policy.class, tap(R.id.policy));
    }

    @Test
    public void adCallToActionOpensStorePage() {
        Intent intent = tap(R.id.ad_call_to_action);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
    }

    @Test
    public void menuItemsTakeTheirBranches() {
        // The items run in this order: privacy, rate, share, more. Note that share sends a plain
        // ACTION_SEND, while more opens the titled chooser.
        int[] items = {R.id.privacy, R.id.rate, R.id.share, R.id.more};
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            ((ViewGroup) home().findViewById(R.id.layoutOpusTpMp3).getParent()).getChildAt(0).performClick();
            assertTrue(ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(items[i], 0));
            started[i] = nextStarted();
        }
        assertOpens(privacy_policy.class, started[0]);
        assertRate(started[1]);
        assertEquals(Intent.ACTION_SEND, started[2].getAction());
        assertEquals("text/plain", started[2].getType());
        assertTrue(started[2].getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id="));
        assertShareChooser(started[3]);
    }

    @Test
    public void nativeAdRequestFailsQuietly() {
        assertFalse(home().isFinishing());
        // When the native ad request fails, adHolder stays null and adLayout stays hidden, and the
        // activity keeps running.
        assertNull(home.adHolder);
        assertFalse(home.adLayout.isShown());
    }

    @Test
    public void privacyShowsBundledPolicyAndBackControlsLeave() throws Exception {
        privacy_policy privacy = start(privacy_policy.class);
        WebView web = privacy.findViewById(R.id.privacypolicyweb);
        assertEquals("file:///android_asset/html/privacypolicy.html", shadowOf(web).getLastLoadedUrl());
        // Opening the asset throws if it is missing, so this confirms the loaded URL has a bundled
        // file behind it.
        app.getAssets().open("html/privacypolicy.html").close();
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());
        privacy = start(privacy_policy.class);
        // android.R.id.home is the action bar's up item. Like the back view, it finishes the
        // screen.
        assertTrue(shadowOf(privacy).clickMenuItem(android.R.id.home));
        assertTrue(privacy.isFinishing());
    }
}
