/*
 * Injection factory that builds a new SearchPresenter on each get or create call. It pulls the
 * service and the dispatcher from its two providers and delegates construction to
 * QuickSearchModule. The result must pass the provision check before it is returned.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchPresenterFactory implements ProviderFactory {
    private final Provider<QuickSearchService> ruleProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return create();
    }

    public SearchPresenterFactory(Provider<QuickSearchService> provider, Provider<CoroutineDispatcher> provider2) {
        this.ruleProvider = provider;
        this.dispatcherProvider = provider2;
    }

    public SearchPresenter create() {
        return newInstance(this.ruleProvider.get(), this.dispatcherProvider.get());
    }

    public static SearchPresenterFactory newInstance(Provider<QuickSearchService> provider, Provider<CoroutineDispatcher> provider2) {
        return new SearchPresenterFactory(provider, provider2);
    }

    /**
     * Builds a presenter from dependencies that are already resolved, without a factory instance.
     */
    public static SearchPresenter newInstance(QuickSearchService service, CoroutineDispatcher coroutineDispatcher) {
        return ProvisionChecks.requireProvided(QuickSearchModule.INSTANCE.provideSearchPresenter(service, coroutineDispatcher));
    }
}
