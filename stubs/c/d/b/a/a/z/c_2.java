/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a.z;

/** A mediation listener. */
public interface c_2 {
}
