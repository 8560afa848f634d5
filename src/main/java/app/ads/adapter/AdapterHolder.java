/*
 * Keeps one mediation adapter reference in an object of the rewarded-video listener type, and
 * declares no callbacks itself.
 */
package app.ads.adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public final class AdapterHolder implements RewardedVideoAdListener {

    public final AbstractAdViewAdapter adapter;

    public AdapterHolder(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }
}
