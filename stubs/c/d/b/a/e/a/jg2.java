/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import android.content.Context;

/** Builds the native-ad loader for an ad unit. */
public class jg2 {
    public jg2(gg2 factory, Context context, String adUnitId, qa options) {
    }

    public ah2 b(Context context, boolean unused) {
        return new ah2();
    }
}
