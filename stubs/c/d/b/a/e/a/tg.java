/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import android.os.Bundle;
import android.os.RemoteException;

/** A mediation adapter's listener: a takes the ad metadata. */
public class tg {
    public interface MetadataReceiver {
        void O(Bundle metadata) throws RemoteException;
    }

    public final MetadataReceiver a;

    public tg(MetadataReceiver receiver) {
        a = receiver;
    }
}
