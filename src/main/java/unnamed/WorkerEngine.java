package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * The engine behind the event workers (no file of the first commit holds it; written from
 * EventVerifyWorker, its caller): the checker that verifies an event key, and the keys it has
 * turned off.
 */
public class WorkerEngine {
    public interface Checker {
        boolean check(Object event, String key);
    }

    public final Checker checker;
    private final Set<String> disabledKeys = new HashSet<>();

    public WorkerEngine(Checker checker) {
        this.checker = checker;
    }

    public synchronized void setEnabled(boolean enabled, String key) {
        if (enabled) {
            disabledKeys.remove(key);
        } else {
            disabledKeys.add(key);
        }
    }
}
