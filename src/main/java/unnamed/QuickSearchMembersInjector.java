/*
 * Injects the location and food metadata use cases into a QuickSearchViewModel's fields, taking
 * each one from its own Provider at injection time.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchViewModel;

import javax.inject.Provider;

public final class QuickSearchMembersInjector implements Injector<QuickSearchViewModel> {
    private final Provider<FetchLocationDetailMetaDataUseCase> fetchLocationDetailMetaDataUseCaseProvider;
    private final Provider<FetchFoodDetailMetaDataUseCase> fetchFoodDetailMetaDataUseCaseProvider;

    @Override
    public void injectMembers(QuickSearchViewModel quickSearchViewModel) {
        // Delegates to inject, so the interface method and direct callers share one path.
        inject(quickSearchViewModel);
    }

    public QuickSearchMembersInjector(Provider<FetchLocationDetailMetaDataUseCase> fetchLocationDetailMetaDataUseCaseProvider, Provider<FetchFoodDetailMetaDataUseCase> fetchFoodDetailMetaDataUseCaseProvider) {
        this.fetchLocationDetailMetaDataUseCaseProvider = fetchLocationDetailMetaDataUseCaseProvider;
        this.fetchFoodDetailMetaDataUseCaseProvider = fetchFoodDetailMetaDataUseCaseProvider;
    }

    /**
     * Returns the interface type, so callers depend only on Injector.
     */
    public static Injector<QuickSearchViewModel> create(Provider<FetchLocationDetailMetaDataUseCase> fetchLocationDetailMetaDataUseCaseProvider, Provider<FetchFoodDetailMetaDataUseCase> fetchFoodDetailMetaDataUseCaseProvider) {
        return new QuickSearchMembersInjector(fetchLocationDetailMetaDataUseCaseProvider, fetchFoodDetailMetaDataUseCaseProvider);
    }

    public void inject(QuickSearchViewModel quickSearchViewModel) {
        // get is called on every inject, so whether the view model receives a shared or a fresh
        // use case depends on the provider's scope; location is set before food.
        injectFetchLocationDetailMetaDataUseCase(quickSearchViewModel, this.fetchLocationDetailMetaDataUseCaseProvider.get());
        injectFetchFoodDetailMetaDataUseCase(quickSearchViewModel, this.fetchFoodDetailMetaDataUseCaseProvider.get());
    }

    /**
     * Static and instance-free, so other injection code can set this field without building an
     * injector; it writes the field directly, including null.
     */
    public static void injectFetchLocationDetailMetaDataUseCase(QuickSearchViewModel quickSearchViewModel, FetchLocationDetailMetaDataUseCase fetchLocationDetailMetaDataUseCase) {
        quickSearchViewModel.fetchLocationDetailMetaDataUseCase = fetchLocationDetailMetaDataUseCase;
    }

    public static void injectFetchFoodDetailMetaDataUseCase(QuickSearchViewModel quickSearchViewModel, FetchFoodDetailMetaDataUseCase fetchFoodDetailMetaDataUseCase) {
        quickSearchViewModel.fetchFoodDetailMetaDataUseCase = fetchFoodDetailMetaDataUseCase;
    }
}
