/*
 * Builds ServiceRepository instances from two injected providers, one for a ServiceClient and one
 * for ServiceSettings. Each provide() call, also reached through get(), takes a value from both
 * providers and passes them to newInstance.
 */
package unnamed;

import javax.inject.Provider;

public final class ServiceRepository_Factory implements ObjectFactory {
    private final Provider<ServiceClient> lambdaProvider;
    private final Provider<ServiceSettings> countProvider;

    @Override
    public Object get() {
        // Returns Object to satisfy ObjectFactory, so callers that need the typed repository use
        // provide().
        return provide();
    }

    public ServiceRepository_Factory(Provider<ServiceClient> lambdaProvider,
                                     Provider<ServiceSettings> countProvider) {
        this.lambdaProvider = lambdaProvider;
        this.countProvider = countProvider;
    }

    public ServiceRepository provide() {
        // The providers are queried on every call and nothing is cached here.
        return newInstance(lambdaProvider.get(), countProvider.get());
    }

    public static ServiceRepository_Factory create(Provider<ServiceClient> lambdaProvider,
                                                   Provider<ServiceSettings> countProvider) {
        return new ServiceRepository_Factory(lambdaProvider, countProvider);
    }

    public static ServiceRepository newInstance(ServiceClient lambda,
                                                ServiceSettings count) {
        return new ServiceRepository(lambda, count);
    }
}
