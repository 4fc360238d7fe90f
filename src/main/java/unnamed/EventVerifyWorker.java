/*
 * Runs a check of one event key through the engine's checker on each pass, counting consecutive
 * failures and disabling that key on the engine once the count passes three; process reports true
 * whatever the check returned.
 */
package unnamed;

public class EventVerifyWorker extends BaseWorker {
    public int failureCount = 0;
    public final String key;
    /**
     * Static array holding a single one-second delay, returned as is by getDelays.
     */
    public static final long[] DELAYS = new long[]{1000L};

    @Override
    public String getEventName() {
        return "RangersEventVerify";
    }

    @Override
    public long[] getDelays() {
        return DELAYS;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean process() {
        // Count consecutive failed checks; a successful check resets the count
        this.failureCount = engine.checker.check(null, this.key) ? 0 : this.failureCount + 1;
        // The fourth failure in a row is the first to exceed three.
        if (this.failureCount > 3) {
            engine.setEnabled(false, this.key);
        }
        return true;
    }

    @Override
    public long getTimeout() {
        return 1000L;
    }

    public EventVerifyWorker(WorkerEngine task, String eventKey) {
        super(task);
        this.key = eventKey;
    }
}
