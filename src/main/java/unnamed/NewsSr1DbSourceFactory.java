/*
 * Supplies a NewsSr1DbSource built by NewsSr1Module from a database and a coroutine dispatcher.
 * get and obtain read both providers on every call and hand the values to provideSource, which
 * returns the module's result after passing it through ProvisionChecks.requireProvided. create and
 * the constructor only store the providers.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.news.data.db.NewsSr1Db;
import com.norvitix.android.ui.activity.sr1.news.di.NewsSr1Module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NewsSr1DbSourceFactory implements ProvidingFactory {

  private final Provider<NewsSr1Db> database;
  private final Provider<CoroutineDispatcher> dispatcher;

  public NewsSr1DbSourceFactory(
      Provider<NewsSr1Db> provider, Provider<CoroutineDispatcher> provider2) {

    this.database = provider;
    this.dispatcher = provider2;
  }

  @Override
  public Object get() {
    return obtain();
  }

  public static NewsSr1DbSourceFactory create(
      Provider<NewsSr1Db> provider, Provider<CoroutineDispatcher> provider2) {

    return new NewsSr1DbSourceFactory(provider, provider2);
  }

  public NewsSr1DbSource obtain() {
    return provideSource(database.get(), dispatcher.get());
  }

  /**
   * Being static, this can be called with instances already in hand, without a factory or
   * providers.
   */
  public static NewsSr1DbSource provideSource(
      NewsSr1Db newsSr1Db, CoroutineDispatcher coroutineDispatcher) {
    return ProvisionChecks.requireProvided(NewsSr1Module.INSTANCE.provideNewsSr1DbSource(newsSr1Db, coroutineDispatcher));
  }
}
