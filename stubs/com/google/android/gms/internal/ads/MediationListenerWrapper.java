/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/** A mediation adapter's listener: its receiver takes the ad metadata. */
public class MediationListenerWrapper {
    public interface MetadataReceiver {
        void onAdMetadataChanged(Bundle metadata) throws RemoteException;
    }

    public final MetadataReceiver receiver;

    public MediationListenerWrapper(MetadataReceiver receiver) {
        this.receiver = receiver;
    }
}
