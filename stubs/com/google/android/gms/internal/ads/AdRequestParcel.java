/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A native-ad request. */
public class AdRequestParcel {
    public static AdRequestParcel create(Context context, VideoOptionsParcel options) {
        return new AdRequestParcel();
    }
}
