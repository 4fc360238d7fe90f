package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The in-process subscriber list screens join while they live (HomeActivity from initView to
 * onDestroy). Subscribers are held weakly, so a screen that is never unregistered can still go.
 */
public final class EventBusWrapper {
    private static final EventBusWrapper INSTANCE = new EventBusWrapper();

    private final Set<Object> subscribers = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<Object, Boolean>()));

    private EventBusWrapper() {
    }

    public static EventBusWrapper getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
