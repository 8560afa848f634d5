package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MyFilesAct;

/**
 * Both callbacks are empty, and the constructor ignores its activity.
 */
public class MyFilesInitListener implements c.d.b.a.a.v.c_2 {
    public MyFilesInitListener(MyFilesAct activity){
    }

    @Override
    public void a(c.d.b.a.a.v.b_2 status) {

    }
}
