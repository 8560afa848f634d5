/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

/** Makes the native-ad loaders. */
public class NativeAdLoaderFactory {
}
