/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.ads.reward;

/** A mediation adapter's rewarded-video listener. */
public interface RewardedVideoAdListener {
}
