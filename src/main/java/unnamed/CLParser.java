/*
 * Global registry reached through INSTANCE that keeps every added TrackedObject in allObjects and
 * the activated ones in activeObjects, calling the WindowFocusObserver singleton's onActivated
 * when the active list goes from empty to non-empty and onDeactivated when unregister empties it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class CLParser {
    public static CLParser INSTANCE = new CLParser();


    public final ArrayList<TrackedObject> allObjects = new ArrayList<TrackedObject>();

    public final ArrayList<TrackedObject> activeObjects = new ArrayList<TrackedObject>();

    public static CLParser getInstance() {
        return INSTANCE;
    }

    public void add(TrackedObject object) {
        allObjects.add(object);
    }

    public Collection<TrackedObject> getAll() {
        return Collections.unmodifiableCollection(allObjects);
    }

    /**
     * No prior add is required, and activating the same object twice stores it twice.
     */
    public void activate(TrackedObject object) {
        final boolean wasActive = hasActiveItems();
        activeObjects.add(object);

        if (!wasActive) {
            WindowFocusObserver.getInstance().onActivated();
        }
    }

    public Collection<TrackedObject> getActive() {
        return Collections.unmodifiableCollection(activeObjects);
    }

    /**
     * ArrayList.remove drops one occurrence, so an object activated twice keeps the active list
     * non-empty after one unregister and no deactivation is sent.
     */
    public void unregister(TrackedObject object) {
        final boolean wasActive = hasActiveItems();
        allObjects.remove(object);
        activeObjects.remove(object);

        if (wasActive && !hasActiveItems()) {
            WindowFocusObserver.getInstance().onDeactivated();
        }
    }

    public boolean hasActiveItems() {
        return activeObjects.size() > 0;
    }

}
