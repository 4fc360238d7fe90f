/*
 * Dependency factory that builds an ExploreDataSource on request by pulling a HomeChartService and
 * a CoroutineDispatcher from their providers and handing them to the eat-where module. get()
 * delegates to provide(), which calls the static provideExploreDataSource; that static path also
 * works without a factory instance.
 */
package unnamed;

import com.norvitix.android.network.services.HomeChartService;
import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ExploreDataSourceFactory implements DependencyFactory {
  private final Provider<HomeChartService> serviceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ExploreDataSourceFactory(Provider<HomeChartService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serviceProvider = serviceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    // Returns Object to satisfy DependencyFactory; the value comes from provide().
    return provide();
  }

  public ExploreDataSource provide() {
    // Both providers are queried on every call, so each result uses whatever instances they hand
    // out at that moment.
    return provideExploreDataSource(serviceProvider.get(), dispatcherProvider.get());
  }

  public static ExploreDataSourceFactory create(Provider<HomeChartService> serviceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ExploreDataSourceFactory(serviceProvider, dispatcherProvider);
  }

  public static ExploreDataSource provideExploreDataSource(HomeChartService service,
      CoroutineDispatcher dispatcher) {
    return ProvisionChecks.checkProvided(HomeExploreEatWhereModule.INSTANCE.provideDataSource(service, dispatcher));
  }
}
