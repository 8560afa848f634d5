package app.ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.AdMetadataListener;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsLog;
import com.google.android.gms.internal.ads.InterstitialAdImpl;
import com.google.android.gms.internal.ads.MediationListenerWrapper;
import com.google.android.gms.internal.ads.RemoteInterstitialAd;

/**
 * Handles onAdMetadataChanged() for the given adapter by passing a Bundle to its listener.
 */
public final class AdViewListenerProxy extends AdMetadataListener {

    public final AbstractAdViewAdapter adapter;

    public AdViewListenerProxy(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    // Passes the remote object's bundle, or an empty one when it is unavailable, on to the listener.
    @Override
    public final void onAdMetadataChanged() {
        // Nothing is sent unless both getInterstitialAd and getListener return non-null for the adapter.
        if (AbstractAdViewAdapter.getInterstitialAd(this.adapter) != null && AbstractAdViewAdapter.getListener(this.adapter) != null) {
            InterstitialAdImpl holder = AbstractAdViewAdapter.getInterstitialAd(this.adapter).impl;

            Bundle bundle;
            try {
                RemoteInterstitialAd remote = holder.loadedAd;
                if (remote != null) {
                    bundle = remote.getAdMetadata();
                    MediationListenerWrapper target = (MediationListenerWrapper) AbstractAdViewAdapter.getListener(this.adapter);
                    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
                    try {
                        target.receiver.onAdMetadataChanged(bundle);
                    } catch (RemoteException e) {
                        // A failed forward is logged, not rethrown, and the return below still
                        // skips the empty-bundle path.
                        AdsLog.error("#007 Could not call remote method.", e);
                    }
                    return;
                }
            } catch (RemoteException e) {
                // If reading the remote bundle fails, control falls through and an empty Bundle is
                // sent instead.
                AdsLog.error("#007 Could not call remote method.", e);

            }
            // Also reached when holder.loadedAd is null.
            bundle = new Bundle();
            MediationListenerWrapper target = (MediationListenerWrapper) AbstractAdViewAdapter.getListener(this.adapter);
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            try {
                target.receiver.onAdMetadataChanged(bundle);
            } catch (RemoteException e) {
                AdsLog.error("#007 Could not call remote method.", e);
            }
        }

    }
}
