/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a.z;

/** Listener of an ad's metadata: c() runs when it changes. */
public abstract class a {
    public abstract void c();
}
