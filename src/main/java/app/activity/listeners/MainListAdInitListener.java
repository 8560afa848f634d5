package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MainListAct;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainListAdInitListener implements OnInitializationCompleteListener {

    /**
     * The MainListAct argument is ignored, and onInitializationComplete below does nothing with the status.
     */
    public MainListAdInitListener(MainListAct mainListAct) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
