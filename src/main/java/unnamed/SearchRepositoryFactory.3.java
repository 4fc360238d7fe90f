/*
 * A dependency-injection factory that builds a SearchRepository from a SearchConfig and a
 * CoroutineDispatcher. Both are pulled from their Providers at build time and handed to the
 * module's provideSearch.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepositoryFactory implements Factory {
  private final Provider<SearchConfig> configProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchRepositoryFactory(Provider<SearchConfig> configProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.configProvider = configProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    // Each get call queries both providers again and calls the module again; nothing is cached
    // here.
    return createSearch();
  }

  public SearchRepository createSearch() {
    return provideSearch(configProvider.get(), dispatcherProvider.get());
  }

  public static SearchRepositoryFactory create(Provider<SearchConfig> configProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchRepositoryFactory(configProvider, dispatcherProvider);
  }

  public static SearchRepository provideSearch(SearchConfig config,
      CoroutineDispatcher dispatcher) {
    return ProvisionChecks.checkNotNull(QuickSearchModule.INSTANCE.provideSearch(config, dispatcher));
  }
}
