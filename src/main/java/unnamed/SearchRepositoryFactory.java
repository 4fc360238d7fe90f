/*
 * Supplies a SearchRepository built from a search service and a coroutine dispatcher, each taken
 * from its own provider.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepositoryFactory implements ProviderFactory {
    private final Provider<SearchService> searchServiceProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return getRepository();
    }

    public SearchRepositoryFactory(Provider<SearchService> provider, Provider<CoroutineDispatcher> provider2) {
        this.searchServiceProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public SearchRepository getRepository() {
        // Asks both providers for values on each call, so nothing is cached here and every call
        // goes through SearchModule again.
        return provideRepository(this.searchServiceProvider.get(), this.dispatcherProvider.get());
    }

    public static SearchRepositoryFactory create(Provider<SearchService> provider, Provider<CoroutineDispatcher> provider2) {
        return new SearchRepositoryFactory(provider, provider2);
    }

    public static SearchRepository provideRepository(SearchService searchService, CoroutineDispatcher coroutineDispatcher) {
        // The module's result passes a not-null check before it is returned.
        return ProvisionChecks.checkNotNull(SearchModule.Companion.provideSearchRepository(searchService, coroutineDispatcher));
    }
}
