/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import c.d.b.a.a.t.j;

/** Wraps the listener of a loaded native ad. */
public class v4 {
    public final j.a a;

    public v4(j.a listener) {
        a = listener;
    }
}
