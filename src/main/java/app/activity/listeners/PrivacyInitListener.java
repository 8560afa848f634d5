package app.activity.listeners;

import com.garmenix.opus_mp3.activity.privacy_policy;

/**
 * The callback is empty, and the constructor ignores its activity.
 */
public class PrivacyInitListener implements c.d.b.a.a.v.c_2 {
    public PrivacyInitListener(privacy_policy activity){
    }

    @Override
    public void a(c.d.b.a.a.v.b_2 status) {

    }
}
