/*
 * Dependency-injection factory that builds a `SerializerRepository` from a serializer provider and
 * a dispatcher provider. Each `get` or `createInstance` call asks both providers again and builds
 * a new repository, with no caching here.
 */
package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SerializerRepositoryFactory implements BindingFactory {
    private final Provider<UShortArraySerializer> serializerProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SerializerRepositoryFactory(Provider<UShortArraySerializer> serializerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.serializerProvider = serializerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        return this.createInstance();
    }

    public SerializerRepository createInstance() {
        // The serializer provider is called before the dispatcher provider.
        return newInstance(this.serializerProvider.get(), this.dispatcherProvider.get());
    }

    public static SerializerRepositoryFactory create(Provider<UShortArraySerializer> serializerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SerializerRepositoryFactory(serializerProvider, dispatcherProvider);
    }

    /**
     * Builds a repository straight from the given values, without going through any provider.
     */
    public static SerializerRepository newInstance(UShortArraySerializer serializer, CoroutineDispatcher dispatcher) {
        return new SerializerRepository(serializer, dispatcher);
    }
}
