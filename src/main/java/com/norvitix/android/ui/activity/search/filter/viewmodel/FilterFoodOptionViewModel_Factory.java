/*
 * Creates FilterFoodOptionViewModel instances for the dependency graph in two phases. Four
 * dependencies go to the constructor: the application, the food metadata loader, the same-group
 * check and the saved-state handle. Three more are then set through
 * FilterOptionBaseViewModel_MembersInjector: the search-count repository factory and the two meta
 * use cases. Providers are held rather than values, so each get() call asks every provider afresh.
 * Whether those calls return shared or new objects depends on each provider's scope.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishGroupMetaDataModel;
import com.norvitix.android.ui.activity.search.data.model.SearchCuisineOrDishMetaDataModel;
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;
import unnamed.FoodOptionTab;
import unnamed.GetMetaNameUseCase;
import unnamed.GetMetaSearchKeyUseCase;
import unnamed.IsSelectedInSameFoodGroupUseCase;
import unnamed.FilterDataLoader;

public final class FilterFoodOptionViewModel_Factory implements Factory<FilterFoodOptionViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies a loader whose result maps each FoodOptionTab to its groups, with each group mapping
   * to a list of its items.
   */
  private final Provider<FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>> fetchFoodDetailMetaDataProvider;

  private final Provider<IsSelectedInSameFoodGroupUseCase> isSelectedInSameFoodGroupUseCaseProvider;

  private final Provider<SavedStateHandle> handleProvider;

  /**
   * Unlike the first four providers, this one and the next two are not passed to the constructor;
   * they feed the member-injection step in get().
   */
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider;

  public FilterFoodOptionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>> fetchFoodDetailMetaDataProvider,
      Provider<IsSelectedInSameFoodGroupUseCase> isSelectedInSameFoodGroupUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchFoodDetailMetaDataProvider = fetchFoodDetailMetaDataProvider;
    this.isSelectedInSameFoodGroupUseCaseProvider = isSelectedInSameFoodGroupUseCaseProvider;
    this.handleProvider = handleProvider;
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.getMetaSearchKeyUseCaseProvider = getMetaSearchKeyUseCaseProvider;
  }

  /**
   * Each call builds a fresh view model and calls get() once on each of the seven providers.
   * Constructor dependencies are resolved first; member dependencies come after.
   */
  @Override
  public FilterFoodOptionViewModel get() {
    FilterFoodOptionViewModel instance = newInstance(applicationProvider.get(), fetchFoodDetailMetaDataProvider.get(), isSelectedInSameFoodGroupUseCaseProvider.get(), handleProvider.get());
    // The members are injected only after construction finishes, so the constructor itself cannot
    // see these three fields.
    FilterOptionBaseViewModel_MembersInjector.injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaNameUseCase(instance, getMetaNameUseCaseProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaSearchKeyUseCase(instance, getMetaSearchKeyUseCaseProvider.get());
    return instance;
  }

  /**
   * Only wraps the seven providers; no provider is called until get().
   */
  public static FilterFoodOptionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>>> fetchFoodDetailMetaDataProvider,
      Provider<IsSelectedInSameFoodGroupUseCase> isSelectedInSameFoodGroupUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    return new FilterFoodOptionViewModel_Factory(applicationProvider, fetchFoodDetailMetaDataProvider, isSelectedInSameFoodGroupUseCaseProvider, handleProvider, searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, getMetaSearchKeyUseCaseProvider);
  }

  /**
   * Runs only the constructor phase: a view model built here lacks the three member dependencies
   * until they are injected separately.
   */
  public static FilterFoodOptionViewModel newInstance(Application application,
      FilterDataLoader<Map<FoodOptionTab, Map<SearchCuisineOrDishGroupMetaDataModel, List<SearchCuisineOrDishMetaDataModel>>>> fetchFoodDetailMetaData,
      IsSelectedInSameFoodGroupUseCase isSelectedInSameFoodGroup, SavedStateHandle handle) {
    return new FilterFoodOptionViewModel(application, fetchFoodDetailMetaData, isSelectedInSameFoodGroup, handle);
  }
}
