/*
 * Builds a new WorkProgressUpdater each time get is called, asking the injected provider for a
 * backend on every call.
 */
package unnamed;

import javax.inject.Provider;

public final class WorkProgressUpdaterFactory implements InstanceFactory {
    private final Provider<UpdaterBackend> provider;

    public static WorkProgressUpdaterFactory create(Provider<UpdaterBackend> onDemandRegistrar) {
        return new WorkProgressUpdaterFactory(onDemandRegistrar);
    }

    public WorkProgressUpdaterFactory(Provider<UpdaterBackend> onDemandRegistrar) {
        this.provider = onDemandRegistrar;
    }

    /**
     * Static path for callers that already hold a backend; the instance methods route through it.
     */
    public static WorkProgressUpdater createUpdater(UpdaterBackend sessionKitImplementation) {
        return new WorkProgressUpdater(sessionKitImplementation);
    }

    public WorkProgressUpdater createWorkProgressUpdater() {
        return createUpdater(provider.get());
    }

    @Override
    public Object get() {
        return createWorkProgressUpdater();
    }
}
