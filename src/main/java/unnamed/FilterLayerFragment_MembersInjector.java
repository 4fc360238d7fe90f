/*
 * Sets the searchCountRepositoryFactory field of a HomeExploreEatWhereFilterLayerFragment from a
 * provider. The generic injectMembers casts its argument to that fragment type, so any other
 * object throws ClassCastException. injectFragment fetches a value from the provider on every call
 * and hands it to the static setter, which also accepts a ready instance directly.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.fragment.HomeExploreEatWhereFilterLayerFragment;
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

public final class FilterLayerFragment_MembersInjector implements InstanceInjector {
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  @Override
  public void injectMembers(Object instance) {
    injectFragment((HomeExploreEatWhereFilterLayerFragment) instance);
  }
  
  public FilterLayerFragment_MembersInjector(Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider) {
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
  }
  
  public static InstanceInjector<HomeExploreEatWhereFilterLayerFragment> create(Provider<SearchCountRepositoryFactory> provider) {
    return new FilterLayerFragment_MembersInjector(provider);
  }
  
  public void injectFragment(HomeExploreEatWhereFilterLayerFragment fragment) {
    // Whether repeated calls share one factory depends on how the provider itself is scoped.
    injectSearchCountRepositoryFactory(fragment, this.searchCountRepositoryFactoryProvider.get());
  }
  
  public static void injectSearchCountRepositoryFactory(HomeExploreEatWhereFilterLayerFragment fragment, SearchCountRepositoryFactory searchCountRepositoryFactory) {
    fragment.searchCountRepositoryFactory = searchCountRepositoryFactory;
  }
}
