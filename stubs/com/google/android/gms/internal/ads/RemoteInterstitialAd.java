/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.RemoteException;

/** A loaded interstitial: whether it is ready, and its metadata. */
public interface RemoteInterstitialAd {
    boolean isLoaded() throws RemoteException;

    Bundle getAdMetadata() throws RemoteException;
}
