/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a.v;

/** The SDK's initialization status. */
public class b_2 {
}
