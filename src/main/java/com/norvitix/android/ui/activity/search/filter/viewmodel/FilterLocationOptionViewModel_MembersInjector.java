/*
 * Fills the three field-injected dependencies of a FilterLocationOptionViewModel that has already
 * been constructed. It keeps one provider per dependency and calls each provider on every
 * injectMembers call. The writes themselves are delegated to the static setters of
 * FilterOptionBaseViewModel_MembersInjector, because the fields belong to the base class. The
 * factory for this view model repeats the same three writes after construction, so both paths must
 * name the same fields.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import unnamed.GetMetaNameUseCase;
import unnamed.GetMetaSearchKeyUseCase;

public final class FilterLocationOptionViewModel_MembersInjector implements MembersInjector<FilterLocationOptionViewModel> {
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider;

  public FilterLocationOptionViewModel_MembersInjector(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.getMetaSearchKeyUseCaseProvider = getMetaSearchKeyUseCaseProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers reach only injectMembers and not
   * the concrete provider fields.
   */
  public static MembersInjector<FilterLocationOptionViewModel> create(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    return new FilterLocationOptionViewModel_MembersInjector(searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, getMetaSearchKeyUseCaseProvider);
  }

  @Override
  public void injectMembers(FilterLocationOptionViewModel instance) {
    // Providers are called here, not when the injector is built, so each injectMembers call may
    // receive different instances if a provider hands out new ones.
    FilterOptionBaseViewModel_MembersInjector.injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaNameUseCase(instance, getMetaNameUseCaseProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaSearchKeyUseCase(instance, getMetaSearchKeyUseCaseProvider.get());
  }
}
