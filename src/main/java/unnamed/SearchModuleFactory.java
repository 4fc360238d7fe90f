/*
 * Supplies a SearchModuleDependency built from a context and an integer, fetching both from their
 * providers on each get call. Construction is delegated to the search module's companion. create
 * and the static provide let callers build the factory or the dependency directly.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

public final class SearchModuleFactory implements BindingFactory {
  private final Provider<Context> contextProvider;

  private final Provider<Integer> intProvider;

  public SearchModuleFactory(Provider<Context> contextProvider,
      Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.intProvider = intProvider;
  }

  @Override
  public Object get() {
    return getDependency();
  }

  public SearchModuleDependency getDependency() {
    // Unboxing with intValue throws NullPointerException if intProvider yields null.
    return provide(contextProvider.get(), intProvider.get().intValue());
  }

  public static SearchModuleFactory create(Provider<Context> contextProvider,
      Provider<Integer> intProvider) {
    return new SearchModuleFactory(contextProvider, intProvider);
  }

  public static SearchModuleDependency provide(Context context, int value) {
    return SearchModule.Companion.provideDependency(context, value);
  }
}
