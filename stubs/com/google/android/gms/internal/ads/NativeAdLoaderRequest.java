/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** Builds the native-ad loader for an ad unit. */
public class NativeAdLoaderRequest {
    public NativeAdLoaderRequest(NativeAdLoaderFactory factory, Context context, String adUnitId,
                                 NativeAdOptionsParcel options) {
    }

    public RemoteAdLoader create(Context context, boolean unused) {
        return new RemoteAdLoader();
    }
}
