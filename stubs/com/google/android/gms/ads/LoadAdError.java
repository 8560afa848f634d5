/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads;

/** A load error. */
public class LoadAdError {
    /**
     * Only a code. The SDK's error also carries a message and a domain.
     */
    public final int code;

    public LoadAdError(int code) {
        this.code = code;
    }
}
