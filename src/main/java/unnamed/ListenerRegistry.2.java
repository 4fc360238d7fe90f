package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A registry of application-specific listeners for {@link Event}s.
 */
public class ListenerRegistry {

    /**
     * Copy-on-write set: dispatch walks a snapshot, so listeners added during dispatch are skipped
     * for that pass. Adding the same listener twice keeps one entry.
     */
    private static final CopyOnWriteArraySet<UnitListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Adding under an existing name replaces the earlier listener. The map rejects null names and
     * null listeners.
     */
    private static final Map<String, UnitListener> namedListeners = new ConcurrentHashMap<>();

    /**
     * Adds an anonymous listener.
     *
     * @param listener the listener to add
     */
    public static void addListener(final UnitListener listener) {
        listeners.add(listener);
    }

    /**
     * Adds a named listener, which may be later retrieved using {@link #getNamedListener(String)}.
     *
     * @param name the name of the listener
     * @param listener the listener itself
     */
    public static void addNamedListener(final String name, final UnitListener listener) {
        namedListeners.put(name, listener);
    }

    /**
     * @return whether no listeners have been registered
     */
    public static boolean isEmpty() {
        // True only when both the anonymous set and the named map are empty.
        return listeners.isEmpty() && namedListeners.isEmpty();
    }

    /**
     * @return an iterator over the anonymous listeners
     */
    public static Iterator<UnitListener> listenerIterator() {
        return listeners.iterator();
    }

    /**
     * @return an iterator over the named listeners
     */
    public static Iterator<UnitListener> namedListenerIterator() {
        return namedListeners.values().iterator();
    }

    /**
     * Retrieves a named listener by name.
     *
     * @param name the name of the listener
     * @return the listener, or null if it was not found or the name is empty
     */
    public static UnitListener getNamedListener(final String name) {
        // Null and empty names return null without reaching the map, which would throw on a null
        // key.
        if (isValidName(name)) {
            return namedListeners.get(name);
        }
        return null;
    }

    /**
     * Dispatches an {@link Event} to all registered anonymous {@link UnitListener}s.
     * @param event the event to dispatch
     */
    public static void dispatch(final Event event) {
        // Only anonymous listeners receive events, and named ones are reached only by name. A
        // listener that throws stops delivery to the rest.
        if (event == null) {
            return;
        }
        if (listeners.isEmpty()) {
            return;
        }
        final Iterator<UnitListener> iterator = listenerIterator();
        while (iterator.hasNext()) {
            final UnitListener listener = iterator.next();
            listener.onEvent(event);
        }
    }

    private static boolean isValidName(final String name) {
        return name != null && name.length() > 0;
    }
}
