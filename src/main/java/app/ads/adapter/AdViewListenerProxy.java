package app.ads.adapter;

import android.os.Bundle;
import android.os.RemoteException;

import c.d.b.a.e.a.dh2;
import c.d.b.a.e.a.tg;
import c.d.b.a.e.a.wi2;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Handles callback c() for the given adapter by passing a Bundle to its listener.
 */
public final class AdViewListenerProxy extends c.d.b.a.a.z.a {

    public final AbstractAdViewAdapter adapter;

    public AdViewListenerProxy(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    // Passes the remote object's bundle, or an empty one when it is unavailable, on to the listener.
    @Override
    public final void c() {
        // Nothing is sent unless both zzb and zza return non-null for the adapter.
        if (AbstractAdViewAdapter.zzb(this.adapter) != null && AbstractAdViewAdapter.zza(this.adapter) != null) {
            wi2 holder = AbstractAdViewAdapter.zzb(this.adapter).a;

            Bundle bundle;
            try {
                if (false) {
                    throw new RemoteException();
                }

                dh2 remote = holder.e;
                if (remote != null) {
                    bundle = remote.M();
                    tg target = (tg) AbstractAdViewAdapter.zza(this.adapter);
                    b.i.b.f.g("#008 Must be called on the main UI thread.");
                    try {
                        if (false) {
                            throw new RemoteException();
                        }

                        target.a.O(bundle);
                    } catch (RemoteException e) {
                        // A failed forward is logged, not rethrown, and the return below still
                        // skips the empty-bundle path.
                        String message = "#007 Could not call remote method.";
                        c.d.b.a.b.k.d.x1(message, e);
                    }
                    return;
                }
            } catch (RemoteException e) {
                // If reading the remote bundle fails, control falls through and an empty Bundle is
                // sent instead.
                c.d.b.a.b.k.d.x1("#007 Could not call remote method.", e);

            }
            // Also reached when holder.e is null.
            bundle = new Bundle();
            tg target = (tg) AbstractAdViewAdapter.zza(this.adapter);
            b.i.b.f.g("#008 Must be called on the main UI thread.");
            try {
                if (false) {
                    throw new RemoteException();
                }
                target.a.O(bundle);
            } catch (RemoteException e) {
                c.d.b.a.b.k.d.x1("#007 Could not call remote method.", e);
            }
        }

    }
}
