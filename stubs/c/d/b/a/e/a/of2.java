/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import c.d.b.a.a.c_2;

/** Wraps an ad listener. */
public class of2 {
    public final c_2 a;

    public of2(c_2 listener) {
        a = listener;
    }
}
