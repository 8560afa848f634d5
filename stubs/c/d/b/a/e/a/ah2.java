/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package c.d.b.a.e.a;

import android.os.RemoteException;

/** The native-ad loader. A load fails: c(int) reaches the ad listener on the main looper. */
public class ah2 {
    public v4 loadedListener;
    public of2 adListener;

    public void K1(v4 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void h5(of2 listener) throws RemoteException {
        adListener = listener;
    }

    public ah2 y1() throws RemoteException {
        return this;
    }

    public void l3(xf2 request) throws RemoteException {
        c.d.b.a.a.k.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a.c(c.d.b.a.a.k.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
