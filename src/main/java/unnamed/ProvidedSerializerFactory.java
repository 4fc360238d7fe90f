/*
 * Factory that builds a Repository from two DataSource values and a CoroutineDispatcher through
 * GlobalModule.INSTANCE.provideRepository, passing the result through ProvidedValues.checkNotNull.
 * get and the instance provide read all three providers anew on every call, in the order first,
 * second, dispatcher, and hand the values to the static provide. create is a static shortcut for
 * the constructor.
 */
package unnamed;

import com.norvitix.android.di.GlobalModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProvidedSerializerFactory implements ObjectFactory {
    /**
     * Both DataSource providers share one type, so only their position tells them apart:
     * firstProvider feeds the first argument of provideRepository and secondProvider the second.
     */
    private final Provider<DataSource> firstProvider;

    private final Provider<DataSource> secondProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return provide();
    }

    public ProvidedSerializerFactory(
            Provider<DataSource> firstProvider,
            Provider<DataSource> secondProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public Repository provide() {
        return ProvidedSerializerFactory.provide(firstProvider.get(), secondProvider.get(), dispatcherProvider.get());
    }

    public static ProvidedSerializerFactory create(
            Provider<DataSource> firstProvider,
            Provider<DataSource> secondProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new ProvidedSerializerFactory(firstProvider, secondProvider, dispatcherProvider);
    }

    public static Repository provide(DataSource first,
                                     DataSource second, CoroutineDispatcher dispatcher) {
        return ProvidedValues.checkNotNull(GlobalModule.INSTANCE.provideRepository(first, second, dispatcher));
    }
}
