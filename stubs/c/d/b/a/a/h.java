/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.a;

import android.content.Context;
import android.view.View;

/** The banner view. A load fails: d(l) reaches the listener set by then, on the main looper. */
public class h extends View {
    public String adUnitId;
    public f adSize;
    public c_2 listener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(e request) {
        k.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.d(new l(k.ERROR_CODE_NO_FILL));
                }
            }
        });
    }
}
