/*
 * Builds a new InjectedService on every get() call, passing it the dependency fetched from the
 * held provider at that moment. The static create overloads build either the factory or the
 * service directly.
 */
package unnamed;

import javax.inject.Provider;

public final class InjectedServiceFactory implements ObjectFactory {
    private final Provider<ServiceDependency> provider;

    public static InjectedServiceFactory create(Provider<ServiceDependency> provider) {
        return new InjectedServiceFactory(provider);
    }

    public InjectedServiceFactory(Provider<ServiceDependency> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provide();
    }

    public InjectedService provide() {
        return create(this.provider.get());
    }

    public static InjectedService create(ServiceDependency dependency) {
        return new InjectedService(dependency);
    }
}
