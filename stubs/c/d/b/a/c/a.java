/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.c;

import android.os.IBinder;
import android.os.IInterface;

/** A wrapped binder object. */
public interface a extends IInterface {
    abstract class a_2 {
        public static a m1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return () -> binder;
        }
    }
}
