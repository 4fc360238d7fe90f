/*
 * Supplies a quick-search SearchRepository for dependency injection. get and getRepository pull a
 * config and a coroutine dispatcher from their providers and pass them to QuickSearchModule, then
 * check the result with ProvisionChecks. The static methods build either the factory or a
 * repository without an instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepositoryFactory implements BindingFactory {
    private final Provider<QuickSearchConfig> configProvider;

    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public SearchRepositoryFactory(Provider<QuickSearchConfig> configProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        return getRepository();
    }

    public SearchRepository getRepository() {
        // Nothing is cached here, so each call reads both providers again and asks the module
        // anew.
        return createRepository(configProvider.get(), dispatcherProvider.get());
    }

    public static SearchRepositoryFactory create(Provider<QuickSearchConfig> configProvider,
            Provider<CoroutineDispatcher> dispatcherProvider) {
        return new SearchRepositoryFactory(configProvider, dispatcherProvider);
    }

    public static SearchRepository createRepository(QuickSearchConfig config,
            CoroutineDispatcher dispatcher) {
        return ProvisionChecks.checkNotNullFromProvides(QuickSearchModule.INSTANCE.provideSearchRepository(config, dispatcher));
    }
}
