package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MpListAct;

public class MpListAdInitListener implements c.d.b.a.a.v.c_2 {

    /**
     * The MpListAct argument is ignored, and a(...) below does nothing with the status.
     */
    public MpListAdInitListener(MpListAct paramMpListAct) {
    }

    @Override
    public void a(c.d.b.a.a.v.b_2 paramInitializationStatus) {
    }
}
