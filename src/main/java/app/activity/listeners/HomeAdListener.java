/*
 * Ad listener that ignores its HomeAct argument and does nothing when an ad fails to load.
 */
package app.activity.listeners;

import com.garmenix.opus_mp3.activity.HomeAct;
import com.google.android.gms.ads.AdListener;

public class HomeAdListener extends AdListener {

    public HomeAdListener(HomeAct homeAct) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
