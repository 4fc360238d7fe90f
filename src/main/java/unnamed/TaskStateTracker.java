/*
 * Records three independent flags, started, succeeded and failed, each starting false and only
 * ever set to true, with no reset; the key string is a constant kept alongside.
 */
package unnamed;

class TaskStateTracker implements StateHolder {
    static final String VALIDITY_KEY = "bc_validity";
    private boolean failed = false;
    private boolean succeeded = false;
    private boolean started = false;

    void markStarted() {
        this.started = true;
    }

    void markSucceeded() {
        this.succeeded = true;
    }

    void markFailed() {
        this.failed = true;
    }

    boolean isStarted() {
        return this.started;
    }

    boolean isSucceeded() {
        return this.succeeded;
    }

    boolean isFailed() {
        return this.failed;
    }
}
