package app.activity.listeners;

import com.garmenix.opus_mp3.activity.HomeAct;

public class HomeAdListener extends c.d.b.a.a.c_2 {

    /**
     * The HomeAct argument is not stored, so this listener keeps no reference to the activity.
     */
    public HomeAdListener(HomeAct paramHomeAct) {
    }

    @Override
    public void c(int paramInt) {
    }
}
