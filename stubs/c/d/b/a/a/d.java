/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

import android.content.Context;

import c.d.b.a.e.a.ah2;

/** The native-ad loader: a its context, b the loader that takes the request. */
public class d {
    public final Context a;
    public final ah2 b;

    public d(Context context, ah2 loader) {
        a = context;
        b = loader;
    }
}
