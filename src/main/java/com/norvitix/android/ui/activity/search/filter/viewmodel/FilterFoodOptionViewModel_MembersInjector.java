/*
 * Sets the three FilterFoodOptionViewModel members defined on the base view model, for a view
 * model that already exists. It holds providers for the search-count repository factory and the
 * two meta use cases. It hands each value to the matching
 * FilterOptionBaseViewModel_MembersInjector method, the same calls the view model factory makes
 * after construction.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

import unnamed.GetMetaNameUseCase;
import unnamed.GetMetaSearchKeyUseCase;
import dagger.MembersInjector;

public final class FilterFoodOptionViewModel_MembersInjector implements MembersInjector<FilterFoodOptionViewModel> {
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider;

  public FilterFoodOptionViewModel_MembersInjector(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.getMetaSearchKeyUseCaseProvider = getMetaSearchKeyUseCaseProvider;
  }

  public static MembersInjector<FilterFoodOptionViewModel> create(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    return new FilterFoodOptionViewModel_MembersInjector(searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, getMetaSearchKeyUseCaseProvider);
  }

  /**
   * Calls each provider once and writes the results, in the same order the factory uses; the
   * constructor-supplied dependencies are left untouched.
   */
  @Override
  public void injectMembers(FilterFoodOptionViewModel instance) {
    FilterOptionBaseViewModel_MembersInjector.injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaNameUseCase(instance, getMetaNameUseCaseProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaSearchKeyUseCase(instance, getMetaSearchKeyUseCaseProvider.get());
  }
}
