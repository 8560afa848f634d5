package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MainListAct;

public class MainListAdInitListener implements c.d.b.a.a.v.c_2 {

    /**
     * The MainListAct argument is ignored, and a(...) below does nothing with the status.
     */
    public MainListAdInitListener(MainListAct paramMainListAct) {
    }

    @Override
    public void a(c.d.b.a.a.v.b_2 paramInitializationStatus) {
    }
}
