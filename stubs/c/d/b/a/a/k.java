/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.d.b.a.e.a.wi2;

/**
 * The interstitial. A load fails: c(int) reaches its listener on the main looper, and a.e stays
 * null, so it is not loaded. Shown, it closes at once through its listener's b().
 */
public class k {
    public static final int ERROR_CODE_NO_FILL = 3;
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final wi2 a = new wi2();
    public String adUnitId;
    public c_2 listener;

    public k(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.c(ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    public void e() {
        if (listener != null) {
            listener.b();
        }
    }

    public void show(c_2 closeListener) {
        listener = closeListener;
        e();
    }
}
