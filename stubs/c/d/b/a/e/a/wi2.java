/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

/** Inside an interstitial: e is the loaded ad, null while none is loaded. */
public class wi2 {
    public dh2 e;
}
