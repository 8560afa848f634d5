/*
 * Ads initialisation callback for the file picker. The activity argument is not kept, and
 * completion triggers nothing.
 */
package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MyFilesAct;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MyFilesInitListener implements OnInitializationCompleteListener {
    public MyFilesInitListener(MyFilesAct activity){
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
