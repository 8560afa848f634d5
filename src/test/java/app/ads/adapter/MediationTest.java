/*
 * Tests the ad mediation helpers. AdViewListenerProxy must forward an interstitial's ad metadata
 * to the adapter's listener, AdapterHolder must keep its adapter, and ServerOptions must fill
 * @Option fields from a map. adapter() builds an adapter on the app's shared interstitial and
 * collects every bundle its listener receives in sent. Given metadata, it installs a loaded ad
 * that returns that bundle.
 */
package app.ads.adapter;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.garmenix.opus_mp3.AppController;
import com.garmenix.opus_mp3.AppTestBase;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.MediationListenerWrapper;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MediationTest extends AppTestBase {
    /**
     * Two required options and one optional option that defaults to none.
     */
    public static class Options extends ServerOptions {
        @Option(name = "unit") public String unit;
        @Option(name = "secret") public String secret;
        @Option(name = "tag", required = false) public String tag = "none";
    }

    private final List<Bundle> sent = new ArrayList<>();

    private AbstractAdViewAdapter adapter(Bundle metadata) {
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {};
        adapter.interstitial = AppController.instance.interstitialAd;
        // sent::add puts every bundle the listener receives into sent, in arrival order.
        adapter.listener = new MediationListenerWrapper(sent::add);
        if (metadata != null) {
            adapter.interstitial.impl.loadedAd = new RemoteInterstitialAd() {
                public boolean isLoaded() { return true; }
                public Bundle getAdMetadata() { return metadata; }
            };
        }
        return adapter;
    }

    @Test
    public void proxyHandsAdMetadataOnAndOptionsFillFields() throws Exception {
        Bundle metadata = new Bundle();
        AbstractAdViewAdapter adapter = adapter(metadata);
        new AdViewListenerProxy(adapter).onAdMetadataChanged();
        assertEquals(1, sent.size());
        assertSame(metadata, sent.get(0));
        // AdapterHolder must hold the exact adapter passed in.
        assertSame(adapter, new AdapterHolder(adapter).adapter);
        Options options = new Options();
        // The extra key other is ignored without error, and tag keeps its default because the map
        // lacks it.
        options.setOptions(Map.of("unit", "u1", "secret", "s1", "other", "x"));
        assertEquals("u1", options.unit);
        assertEquals("s1", options.secret);
        assertEquals("none", options.tag);
    }

    @Test
    public void proxySendsEmptyBundleWithoutAdAndNothingWithoutListener() {
        // Without metadata the proxy still calls the listener, with an empty bundle.
        new AdViewListenerProxy(adapter(null)).onAdMetadataChanged();
        assertTrue(sent.get(0).isEmpty());
        AbstractAdViewAdapter none = adapter(null);
        // With no listener nothing is sent, so sent keeps just the bundle from the first call.
        none.listener = null;
        new AdViewListenerProxy(none).onAdMetadataChanged();
        assertEquals(1, sent.size());
    }

    @Test
    public void optionsNameEveryMissingRequiredOptionAtOnce() {
        Options options = new Options();
        try {
            options.setOptions(Map.of("tag", "t"));
            fail();
        } catch (ServerOptions.OptionException e) {
            // A single exception must name both missing required options, in either order.
            assertTrue(e.getMessage(), e.getMessage().matches(".*missing: (unit, secret|secret, unit)"));
        }
        // The option that was present is filled even though the call failed, so tag holds t.
        assertEquals("t", options.tag);
    }
}
