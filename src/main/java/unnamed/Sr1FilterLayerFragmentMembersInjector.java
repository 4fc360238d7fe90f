/*
 * Sets a fragment's SearchCountRepositoryFactory field. injectMembers takes a value from the
 * Provider on each call and passes it to the static setter, which can also be called directly with
 * a factory.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;
import com.norvitix.android.ui.activity.sr1.list.fragment.Sr1FilterLayerFragment;

import javax.inject.Provider;

public final class Sr1FilterLayerFragmentMembersInjector implements InstanceInjector<Sr1FilterLayerFragment> {
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  public Sr1FilterLayerFragmentMembersInjector(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider) {
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
  }

  public static InstanceInjector<Sr1FilterLayerFragment> create(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider) {
    // Does the same as calling the constructor, returned as the InstanceInjector interface.
    return new Sr1FilterLayerFragmentMembersInjector(searchCountRepositoryFactoryProvider);
  }

  @Override
  public void injectMembers(Sr1FilterLayerFragment instance) {
    injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
  }

  public static void injectSearchCountRepositoryFactory(Sr1FilterLayerFragment instance,
      SearchCountRepositoryFactory searchCountRepositoryFactory) {
    // The fragment is in another package, so this direct field assignment compiles only if the
    // field is public.
    instance.searchCountRepositoryFactory = searchCountRepositoryFactory;
  }
}
