/*
 * Supplies a QuickSearchTipDataSource for injection. get() and getRepository() pull the database
 * and dispatcher from their providers on each call and pass them to QuickSearchModule's provide
 * method through newInstance, which wraps the result in Preconditions.checkNotNullFromProvides.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.data.db.QuickSearchTipsDb;
import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class QuickSearchTipsRepositoryFactory implements Factory {
  private final Provider<QuickSearchTipsDb> dbProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public QuickSearchTipsRepositoryFactory(Provider<QuickSearchTipsDb> dbProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dbProvider = dbProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return getRepository();
  }

  public QuickSearchTipDataSource getRepository() {
    // The providers are asked again on every call, so each call asks the module for a repository
    // anew.
    return newInstance(dbProvider.get(), dispatcherProvider.get());
  }

  public static QuickSearchTipsRepositoryFactory create(Provider<QuickSearchTipsDb> dbProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new QuickSearchTipsRepositoryFactory(dbProvider, dispatcherProvider);
  }

  public static QuickSearchTipDataSource newInstance(QuickSearchTipsDb db,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(QuickSearchModule.INSTANCE.provideQuickSearchTipsRepository(db, dispatcher));
  }
}
