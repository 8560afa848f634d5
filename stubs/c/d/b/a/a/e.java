/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

/** An ad request, made by its builder a. */
public class e {
    public static class a {
        public e a() {
            return new e();
        }
    }
}
