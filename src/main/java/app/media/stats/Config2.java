package app.media.stats;

import java.util.concurrent.atomic.AtomicLong;

public class Config2 {

    static {
        // Created and discarded; nothing keeps a reference to it.
        new AtomicLong(3 * 1000);
    }

    /**
     * A compile-time constant, so reading it does not initialise this class or run the static
     * block.
     */
    public static final int DEFAULT_VALUE = 0;

}
