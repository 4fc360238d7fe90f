package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The task handlers registered at start (MobileServiceCoreInitProvider) and the tasks that report
 * themselves released (TimingTask); a released task is taken out again.
 */
public final class TaskRegistry {
    private static final List<Object> registered = new CopyOnWriteArrayList<>();

    private TaskRegistry() {
    }

    public static void register(Object handler) {
        registered.add(handler);
    }

    public static void onRelease(Object task) {
        registered.remove(task);
    }
}
