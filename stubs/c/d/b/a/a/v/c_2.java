/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a.v;

/** Listener of the SDK's initialization. */
public interface c_2 {
    void a(b_2 status);
}
