/* Stand-in for the Google Mobile Ads SDK, which is not to be had here: an ad service that never fills. */
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

/** A wrapped binder object. */
public interface IObjectWrapper extends IInterface {
    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            return () -> binder;
        }
    }
}
