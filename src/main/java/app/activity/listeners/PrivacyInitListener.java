/*
 * Ads initialisation callback for the privacy policy screen. It keeps no reference to the activity
 * it is given and does nothing on completion.
 */
package app.activity.listeners;

import com.garmenix.opus_mp3.activity.privacy_policy;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PrivacyInitListener implements OnInitializationCompleteListener {
    public PrivacyInitListener(privacy_policy activity){
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
