/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.RemoteAdLoader;

/** The native-ad loader: its context, and the loader that takes the request. */
public class AdLoader {
    public final Context context;
    public final RemoteAdLoader loader;

    public AdLoader(Context context, RemoteAdLoader loader) {
        this.context = context;
        this.loader = loader;
    }
}
