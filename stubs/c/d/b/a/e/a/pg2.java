/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

/** The SDK's singletons: j the instance, b its loader factory. */
public class pg2 {
    public static final pg2 j = new pg2();
    public final gg2 b = new gg2();
}
