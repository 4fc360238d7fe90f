/*
 * Passes every event, message and result callback to each registered listener in turn, with the
 * arguments unchanged. Registered listeners share one set that may change while a dispatch is
 * running.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public class CompositeListener implements TimedEventListener {
    /**
     * A copy-on-write set lets a listener register or remove itself during a callback without
     * upsetting the running loop, which walks the snapshot taken when it began. Adding the same
     * listener twice keeps one entry.
     */
    public final CopyOnWriteArraySet<TimedEventListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void onEvent(long eventId, String eventName, JSONObject payload) {
        Iterator<TimedEventListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onEvent(eventId, eventName, payload);
        }
    }

    @Override
    public void onMessage(long eventId, String eventName) {
        Iterator<TimedEventListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onMessage(eventId, eventName);
        }
    }

    @Override
    public void onResult(long eventId, String eventName, JSONObject payload) {
        Iterator<TimedEventListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().onResult(eventId, eventName, payload);
        }
    }

    public void removeListener(TimedEventListener listener) {
        // Null is ignored here and in addListener, so a null never enters the set.
        if (listener != null) {
            this.listeners.remove(listener);
        }
    }

    public void addListener(TimedEventListener listener) {
        if (listener != null) {
            this.listeners.add(listener);
        }
    }
}
