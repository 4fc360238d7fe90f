package unnamed;

import android.os.SystemClock;

/**
 * The first step of the application's start: it notes when the start began, so that
 * PostStartupInitializer can tell how long the start took. Only the first call counts.
 */
public final class EarlyInitializer {
    public static final EarlyInitializer INSTANCE = new EarlyInitializer();

    private long startedAt = -1L;

    private EarlyInitializer() {
    }

    public void start() {
        if (startedAt < 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * elapsedRealtime at the start, or -1 before start has run.
     */
    public long getStartedAt() {
        return startedAt;
    }
}
