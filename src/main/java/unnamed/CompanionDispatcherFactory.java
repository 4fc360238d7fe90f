/*
 * Dependency-injection factory that builds a DataSource from a SourceService and a
 * CoroutineDispatcher through GlobalModule.INSTANCE.provideDataSource. get and the instance
 * provide take fresh values from both providers on each call and pass them to the static provide,
 * which callers can also use directly with ready values. create is a static alternative to the
 * constructor.
 */
package unnamed;

import com.norvitix.android.di.GlobalModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CompanionDispatcherFactory implements ObjectFactory {
    private final Provider<SourceService> companionProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return provide();
    }

    public CompanionDispatcherFactory(Provider<SourceService> companionProvider,
                                      Provider<CoroutineDispatcher> dispatcherProvider) {
        this.companionProvider = companionProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public DataSource provide() {
        return CompanionDispatcherFactory.provide(companionProvider.get(), dispatcherProvider.get());
    }

    public static CompanionDispatcherFactory create(
            Provider<SourceService> companionProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new CompanionDispatcherFactory(companionProvider, dispatcherProvider);
    }

    /**
     * The module's result goes through ProvidedValues.checkNotNull before it is returned.
     */
    public static DataSource provide(SourceService
                                             companion, CoroutineDispatcher dispatcher) {
        return ProvidedValues.checkNotNull
                (GlobalModule.INSTANCE.provideDataSource
                        (companion, dispatcher));
    }
}
