/*
 * Holds one process-wide SparseArray that maps integer keys to Listener callbacks for failure,
 * success and cancel outcomes with string arguments.
 */
package app.util.callback;

import android.util.SparseArray;

import java.util.Random;

public final class ListenerRegistry
{
    // 缓存引用所有的 Listener 回调
    public static final SparseArray<Listener> listeners = new SparseArray<>();

    static {
        new Random();
    }

    public interface Listener {
        void onFailure(String[] args);
        void onSuccess(String[] args);
        void onCancel(String[] args);
    }

}
