/*
 * Builds a NewsFilterService for the dependency graph. Each get() call takes the current
 * NewsFilterDb and CoroutineDispatcher from the two providers and hands them to NewsFilterModule.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.data.db.NewsFilterDb;
import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsFilterServiceFactory implements BindingFactory {
  private final Provider<NewsFilterDb> dbProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  @Override public Object get() {
    return provideInstance();
  }

  public NewsFilterServiceFactory(Provider<NewsFilterDb> dbProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  public NewsFilterService provideInstance() {
    // The providers are read here rather than in the constructor, so each call uses whatever the
    // providers supply at that moment.
    return provideService(dbProvider.get(), dispatcherProvider.get());
  }

  public static NewsFilterServiceFactory create(
      Provider<NewsFilterDb> dbProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NewsFilterServiceFactory(dbProvider, dispatcherProvider);
  }

  /**
   * Lets callers build the service from instances they already hold, without creating a factory.
   */
  public static NewsFilterService provideService(NewsFilterDb db,
      CoroutineDispatcher dispatcher) {
    return ProvisionChecks.checkProvided(NewsFilterModule.INSTANCE.provideNewsFilterService(db, dispatcher));
  }
}
