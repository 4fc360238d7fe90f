/*
 * Creates Dukpt_LoadInitialKeywithRSA instances for an injection framework. The factory keeps two
 * javax.inject Providers and resolves both only when get or createInstance runs, not when the
 * factory is built. It passes the resolved serializer and dispatcher to the static create overload
 * that calls the constructor.
 */
package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DukptKeyLoaderFactory implements ObjectFactory {
    private final Provider<UShortArraySerializer> serializerProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public DukptKeyLoaderFactory(Provider<UShortArraySerializer> serializerProvider,
                                 Provider<CoroutineDispatcher> dispatcherProvider) {
        this.serializerProvider = serializerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public Dukpt_LoadInitialKeywithRSA createInstance() {
        // Both providers are asked for a value on every call, once each, in this order.
        return create(serializerProvider.get(), dispatcherProvider.get());
    }

    public static DukptKeyLoaderFactory create(Provider<UShortArraySerializer> serializerProvider,
                                               Provider<CoroutineDispatcher> dispatcherProvider) {
        return new DukptKeyLoaderFactory(serializerProvider, dispatcherProvider);
    }

    public static Dukpt_LoadInitialKeywithRSA create(UShortArraySerializer serializer,
                                                     CoroutineDispatcher dispatcher) {
        return new Dukpt_LoadInitialKeywithRSA(serializer, dispatcher);
    }
}
