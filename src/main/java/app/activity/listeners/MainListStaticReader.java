package app.activity.listeners;

import com.garmenix.opus_mp3.activity.MainListAct;

/**
 * Only reads a static field of {@link MainListAct}; the value is not used.
 */
public final class MainListStaticReader implements Runnable {

    /**
     * The class is stateless, so one shared instance serves every caller.
     */
    public static final MainListStaticReader INSTANCE = new MainListStaticReader();

    @Override
    public final void run() {
        int count = MainListAct.count;
    }
}
