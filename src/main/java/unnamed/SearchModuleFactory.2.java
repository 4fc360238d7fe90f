/*
 * Injection factory that builds a SearchModuleProduct from one dependency taken from each of two
 * providers. get, provideInstance and the static provide all end in SearchModule.INSTANCE.provide,
 * whose result passes through ProvisionChecks.requireProvided before it is returned.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

public final class SearchModuleFactory implements InstanceFactory {
  private final Provider<SearchModuleDependency> firstProvider;

  private final Provider<SearchModuleDependency> secondProvider;

  @Override
  public Object get() {
    return provideInstance();
  }

  public SearchModuleFactory(Provider<SearchModuleDependency> firstProvider,
      Provider<SearchModuleDependency> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public SearchModuleProduct provideInstance() {
    // Both providers are asked on every call, the first before the second.
    return provide(firstProvider.get(), secondProvider.get());
  }

  public static SearchModuleFactory create(Provider<SearchModuleDependency> firstProvider,
      Provider<SearchModuleDependency> secondProvider) {
    return new SearchModuleFactory(firstProvider, secondProvider);
  }

  public static SearchModuleProduct provide(SearchModuleDependency firstInt,
      SearchModuleDependency secondInt) {
    return ProvisionChecks.requireProvided(SearchModule.INSTANCE.provide(firstInt, secondInt));
  }
}
