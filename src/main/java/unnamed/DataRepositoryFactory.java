/*
 * Supplies DataRepository instances for dependency injection. Each get or provide call pulls a
 * DataSource and a CoroutineDispatcher from the stored providers and hands them to newInstance, so
 * any reuse depends on those providers.
 */
package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataRepositoryFactory implements InstanceFactory {
  private final Provider<DataSource> dataSourceProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DataRepositoryFactory(Provider<DataSource> dataSourceProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public DataRepository provide() {
    return newInstance(dataSourceProvider.get(), dispatcherProvider.get());
  }

  public static DataRepositoryFactory create(Provider<DataSource> dataSourceProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DataRepositoryFactory(dataSourceProvider, dispatcherProvider);
  }

  /**
   * Builds the repository directly from ready values, with no providers involved.
   */
  public static DataRepository newInstance(DataSource dataSource,
      CoroutineDispatcher dispatcher) {
    return new DataRepository(dataSource, dispatcher);
  }
}
