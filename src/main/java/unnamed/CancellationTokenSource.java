/*
 * Creates a new InjectedService on each get() or provide() call, wrapping the ServiceSource taken
 * from the injected provider at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class CancellationTokenSource implements ProviderFactory {

    public InjectedService provide() {

        return newInstance(sourceProvider.get());
    }

    @Override
	public Object get() {
        return provide();
    }

    public CancellationTokenSource(Provider<ServiceSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    /**
     * Static, so a caller that already holds a ServiceSource can build the service without a
     * provider.
     */
    public static InjectedService newInstance(ServiceSource source) {
        return new InjectedService(source);
    }

    public static CancellationTokenSource create(Provider<ServiceSource> sourceProvider) {
        return new CancellationTokenSource(sourceProvider);
    }

    private final Provider<ServiceSource> sourceProvider;
}
