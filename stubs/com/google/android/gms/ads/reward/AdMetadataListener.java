/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads.reward;

/** Listener of an ad's metadata: onAdMetadataChanged() runs when it changes. */
public abstract class AdMetadataListener {
    public abstract void onAdMetadataChanged();
}
