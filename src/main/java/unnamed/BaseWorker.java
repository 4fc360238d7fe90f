package unnamed;

/**
 * An event worker that a WorkerEngine runs (no file of the first commit holds it; written from
 * EventVerifyWorker, its one subclass): the event it handles, its delays and time-out, and one
 * processing step.
 */
public abstract class BaseWorker {
    protected final WorkerEngine engine;

    protected BaseWorker(WorkerEngine engine) {
        this.engine = engine;
    }

    public abstract String getEventName();

    public abstract long[] getDelays();

    public abstract boolean isEnabled();

    public abstract boolean process();

    public abstract long getTimeout();
}
