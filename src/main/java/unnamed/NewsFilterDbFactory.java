/*
 * Supplies the news-filter database object. Both get and getNewsFilterDb take a Context from the
 * injected provider and hand it to the module's provideDatabase. The result goes through
 * ProvisionChecks.checkProvided before it is returned.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.filter.data.db.NewsFilterDb;
import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;

import javax.inject.Provider;

public final class NewsFilterDbFactory implements BindingFactory {
  private final Provider<Context> contextProvider;

  public NewsFilterDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return getNewsFilterDb();
  }

  public NewsFilterDb getNewsFilterDb() {
    return provideNewsFilterDb(contextProvider.get());
  }

  public static NewsFilterDbFactory create(Provider<Context> contextProvider) {
    return new NewsFilterDbFactory(contextProvider);
  }

  /**
   * Static so callers that already hold a Context can build the database without a factory
   * instance.
   */
  public static NewsFilterDb provideNewsFilterDb(Context context) {
    return ProvisionChecks.checkProvided(NewsFilterModule.INSTANCE.provideDatabase(context));
  }
}
