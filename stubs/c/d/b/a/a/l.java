/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

/** A load error. */
public class l {
    public final int a;

    public l(int code) {
        a = code;
    }
}
