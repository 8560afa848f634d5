/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.ads.mediation;

import c.d.b.a.a.k;

/** A mediation adapter: zza gives its listener, zzb its interstitial. */
public abstract class AbstractAdViewAdapter {
    public Object listener;
    public k interstitial;

    public static Object zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    public static k zzb(AbstractAdViewAdapter adapter) {
        return adapter.interstitial;
    }
}
