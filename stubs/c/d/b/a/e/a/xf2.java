/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import android.content.Context;

/** A native-ad request. */
public class xf2 {
    public static xf2 a(Context context, si2 options) {
        return new xf2();
    }
}
