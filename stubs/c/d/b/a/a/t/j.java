/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a.t;

/** A native ad, handed to its a listener when one loads. */
public class j {
    public interface a {
        void a(j ad);
    }
}
