/*
 * Fills the use-case field of a filter-location fragment from a provider. The constructor or
 * create stores the provider, and each injectMembers call asks it for an instance via get and
 * writes that instance straight into the fragment's field.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.fragment.FilterLocationSearchFilterFragment;

import javax.inject.Provider;

public final class FilterLocationSearchFilterFragment_MembersInjector implements MembersInjector<FilterLocationSearchFilterFragment> {
  private final Provider<SameLocationGroupUseCase> useCaseProvider;

  public FilterLocationSearchFilterFragment_MembersInjector(
      Provider<SameLocationGroupUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<FilterLocationSearchFilterFragment> create(
      Provider<SameLocationGroupUseCase> useCaseProvider) {
    return new FilterLocationSearchFilterFragment_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(FilterLocationSearchFilterFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(FilterLocationSearchFilterFragment fragment) {
    // A fresh get is made on every injection, so whether fragments share one use case depends on
    // how the provider is scoped.
    injectIsSelectedInSameLocationGroupUseCase(fragment, useCaseProvider.get());
  }

  public static void injectIsSelectedInSameLocationGroupUseCase(
      FilterLocationSearchFilterFragment instance,
      SameLocationGroupUseCase isSelectedInSameLocationGroupUseCase) {
    // The field is written directly, so it must be public for this class in another package to
    // compile. Because this method is static, it can be called with a ready use case and no
    // provider.
    instance.isSelectedInSameLocationGroupUseCase = isSelectedInSameLocationGroupUseCase;
  }
}
