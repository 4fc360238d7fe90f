/*
 * Provider-backed factory that builds the search service from two SearchApiService providers and a
 * coroutine dispatcher. The get, provide and provideInstance methods form one chain, and each call
 * pulls new values from all three providers and asks SearchModule to build the service.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchServiceFactory implements ValueFactory {
  private final Provider<SearchApiService> authApiServiceProvider;
  private final Provider<SearchApiService> evaluateApiServiceProvider;
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchServiceFactory(Provider<SearchApiService> authApiServiceProvider,
      Provider<SearchApiService> evaluateApiServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.authApiServiceProvider = authApiServiceProvider;
    this.evaluateApiServiceProvider = evaluateApiServiceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Untyped entry point for the ValueFactory interface, returning the same result as provide.
   */
  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call asks every provider again, so the result is only shared if the providers themselves
   * return the same objects.
   */
  public UShortArraySerializer provide() {
    return provideInstance(authApiServiceProvider.get(), evaluateApiServiceProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static shortcut that does the same as the constructor.
   */
  public static SearchServiceFactory create(
      Provider<SearchApiService> authApiServiceProvider,
      Provider<SearchApiService> evaluateApiServiceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchServiceFactory(authApiServiceProvider, evaluateApiServiceProvider, dispatcherProvider);
  }

  /**
   * Builds through the SearchModule singleton and returns its result after
   * ProvisionChecks.checkProvided.
   */
  public static UShortArraySerializer provideInstance(SearchApiService authApiService,
      SearchApiService evaluateApiService, CoroutineDispatcher dispatcher) {
    return ProvisionChecks.checkProvided(SearchModule.INSTANCE.provideSearchService(authApiService, evaluateApiService, dispatcher));
  }
}
