/*
 * Supplies SearchRepository instances for dependency injection: get() and createRepository() pull
 * a database and a coroutine dispatcher from their providers and pass them to SearchModule, with
 * ProvisionChecks rejecting a null result.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.data.db.SearchMetaDataDb;
import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchRepository_Factory implements DependencyFactory {
  private final Provider<SearchMetaDataDb> dbProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public Object get() {
    return createRepository();
  }

  public SearchRepository_Factory(Provider<SearchMetaDataDb> dbProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public SearchRepository createRepository() {
    // The providers are queried anew on each call; the factory caches neither the inputs nor the
    // repository.
    return newInstance(dbProvider.get(), dispatcherProvider.get());
  }

  public static SearchRepository_Factory create(Provider<SearchMetaDataDb> dbProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchRepository_Factory(dbProvider, dispatcherProvider);
  }

  /**
   * Static path for callers that already hold a database and dispatcher, bypassing the providers.
   */
  public static SearchRepository newInstance(SearchMetaDataDb db,
      CoroutineDispatcher dispatcher) {
    return ProvisionChecks.checkNotNull(SearchModule.INSTANCE.provideSearchRepository(db,
        dispatcher));
  }
}
