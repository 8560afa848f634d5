/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

/** The SDK's singleton and its native-ad loader factory. */
public class AdServices {
    public static final AdServices instance = new AdServices();
    public final NativeAdLoaderFactory loaderFactory = new NativeAdLoaderFactory();
}
