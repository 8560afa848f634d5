package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MpListAct;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MpListAdInitListener implements OnInitializationCompleteListener {

    /**
     * The MpListAct argument is ignored, and onInitializationComplete below does nothing with the status.
     */
    public MpListAdInitListener(MpListAct mpListAct) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
