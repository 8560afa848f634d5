/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    public static void error(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
