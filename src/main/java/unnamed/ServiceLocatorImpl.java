/*
 * Creates one scheduler, one storage and one executor at construction and returns those same
 * instances on every call, with schedulerImpl exposing the scheduler as its concrete type. name()
 * always throws UnsupportedOperationException, and reset() leaves all three services as they are.
 */
package unnamed;

public class ServiceLocatorImpl implements ServiceLocator {
    private final SchedulerImpl scheduler = new SchedulerImpl();
    private final Storage storage = new StorageImpl();
    private final Executor executor = new ExecutorImpl();

    @Override
    public Scheduler scheduler() {
        return scheduler;
    }

    public SchedulerImpl schedulerImpl() {
        return scheduler;
    }

    @Override
    public Storage storage() {
        return storage;
    }

    @Override
    public Executor executor() {
        return executor;
    }

    @Override
    public String name() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
    }
}
