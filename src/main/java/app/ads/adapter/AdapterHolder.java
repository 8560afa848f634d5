package app.ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

/**
 * Holds the adapter passed at construction; the final field is set only here.
 */
public final class AdapterHolder implements c.d.b.a.a.z.c_2 {

    public final AbstractAdViewAdapter adapter;

    public AdapterHolder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
