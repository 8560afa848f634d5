/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** A loaded interstitial: Y() whether it is ready, M() its metadata. */
public interface dh2 {
    boolean Y() throws RemoteException;

    Bundle M() throws RemoteException;
}
