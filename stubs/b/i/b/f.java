/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package b.i.b;

import android.content.Context;
import android.os.Looper;

import c.d.b.a.a.o;
import c.d.b.a.a.v.b_2;
import c.d.b.a.a.v.c_2;

public final class f {
    public static o requestConfiguration;

    /** Initializes the SDK and hands the listener its status. */
    public static void a0(Context context, c_2 listener) {
        listener.a(new b_2());
    }

    public static void F0(o configuration) {
        requestConfiguration = configuration;
    }

    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void g(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
