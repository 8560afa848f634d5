/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.b.k;

import android.util.Log;

public final class d {
    public static void x1(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
