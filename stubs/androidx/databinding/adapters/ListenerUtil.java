// Stand-in for androidx.databinding.adapters.ListenerUtil (databinding-adapters, not served):
// remembers the listener a binding adapter last set on a view, per key, so it can be replaced.
package androidx.databinding.adapters;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class ListenerUtil {
    private static final Map<View, SparseArray<Object>> sListeners = new WeakHashMap<>();

    /** Stores listener under listenerResourceId for view and returns the one stored before. */
    @SuppressWarnings("unchecked")
    public static <T> T trackListener(View view, T listener, int listenerResourceId) {
        synchronized (sListeners) {
            SparseArray<Object> listeners = sListeners.get(view);
            if (listeners == null) {
                listeners = new SparseArray<>();
                sListeners.put(view, listeners);
            }
            T old = (T) listeners.get(listenerResourceId);
            if (listener == null) {
                listeners.remove(listenerResourceId);
            } else {
                listeners.put(listenerResourceId, listener);
            }
            return old;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getListener(View view, int listenerResourceId) {
        synchronized (sListeners) {
            SparseArray<Object> listeners = sListeners.get(view);
            return listeners == null ? null : (T) listeners.get(listenerResourceId);
        }
    }
}
