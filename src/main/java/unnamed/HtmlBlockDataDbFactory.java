/*
 * Injection factory that builds an HtmlBlockDataDb. Each get call fetches a Context from its
 * provider and hands it to SearchModule.module's provider method, then passes the result through
 * Preconditions.checkNotNull.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.data.db.HtmlBlockDataDb;
import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

public final class HtmlBlockDataDbFactory implements Factory {
  private final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return getHtmlBlockDataDb();
  }

  public HtmlBlockDataDbFactory(Provider<Context> paramProvider) {
    this.contextProvider = paramProvider;
  }

  public HtmlBlockDataDb getHtmlBlockDataDb() {
    // The provider is asked for a Context on every call instead of once at construction.
    return provideHtmlBlockDataDb(this.contextProvider.get());
  }

  public static HtmlBlockDataDbFactory create(Provider<Context> paramProvider) {
    return new HtmlBlockDataDbFactory(paramProvider);
  }

  public static HtmlBlockDataDb provideHtmlBlockDataDb(Context paramContext) {
    return Preconditions.checkNotNull(SearchModule.module.provideHtmlBlockDataDb(paramContext));
  }
}
