/*
 * Sets a fragment's isSelectedInSameFoodGroupUseCase field: injectMembers casts its argument to
 * the fragment, and injectFragment asks the provider for a value on every call.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.fragment.FilterFoodSearchFilterFragment;

import javax.inject.Provider;

public final class FilterFoodSearchFilterFragment_MembersInjector implements onVolumeChanged {
    private final Provider<IsSelectedInSameFoodGroupUseCase> useCaseProvider;

    public FilterFoodSearchFilterFragment_MembersInjector(Provider<IsSelectedInSameFoodGroupUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public static onVolumeChanged<FilterFoodSearchFilterFragment> create(Provider<IsSelectedInSameFoodGroupUseCase> provider) {
        return new FilterFoodSearchFilterFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance that is not this fragment makes the cast throw ClassCastException.
        injectFragment((FilterFoodSearchFilterFragment) instance);
    }

    public void injectFragment(FilterFoodSearchFilterFragment filterFoodSearchFilterFragment) {
        // Whether each call gets a new or a shared instance depends on the provider.
        injectIsSelectedInSameFoodGroupUseCase(filterFoodSearchFilterFragment, this.useCaseProvider.get());
    }

    public static void injectIsSelectedInSameFoodGroupUseCase(FilterFoodSearchFilterFragment filterFoodSearchFilterFragment, IsSelectedInSameFoodGroupUseCase innerIsSelectedInSameFoodGroupUseCase) {
        // The static form lets callers set the field directly, without a provider.
        filterFoodSearchFilterFragment.isSelectedInSameFoodGroupUseCase = innerIsSelectedInSameFoodGroupUseCase;
    }
}
