package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Live screens by class simple name: home attaches itself in initView and detaches in onDestroy,
 * and clear(name) forgets a screen by name (home drops the voting screens' entries each time it
 * comes back to the front). Screens are held weakly.
 */
public final class ActivityRegistry {
    private static final ActivityRegistry INSTANCE = new ActivityRegistry();
    private static final Map<String, WeakReference<Activity>> ENTRIES = new HashMap<>();

    private ActivityRegistry() {
    }

    public static ActivityRegistry getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        synchronized (ENTRIES) {
            ENTRIES.put(activity.getClass().getSimpleName(), new WeakReference<>(activity));
        }
    }

    /** Removes the entry only while it still names this activity; extra is not used. */
    public void detach(Activity activity, Object extra) {
        synchronized (ENTRIES) {
            String name = activity.getClass().getSimpleName();
            WeakReference<Activity> entry = ENTRIES.get(name);
            if (entry != null && entry.get() == activity) {
                ENTRIES.remove(name);
            }
        }
    }

    public static void clear(String name) {
        synchronized (ENTRIES) {
            ENTRIES.remove(name);
        }
    }
}
