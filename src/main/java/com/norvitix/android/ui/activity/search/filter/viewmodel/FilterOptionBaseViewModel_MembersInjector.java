/*
 * Injects FilterOptionBaseViewModel's dependencies by field, with T being the view model's type
 * argument. injectMembers resolves three providers and writes each result directly into a field of
 * the instance. The static inject methods each do one of those writes, and the subclass factories
 * and injectors call them. Because the writes are direct field assignments from another class, the
 * fields must not be private.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import unnamed.GetMetaNameUseCase;
import unnamed.GetMetaSearchKeyUseCase;

public final class FilterOptionBaseViewModel_MembersInjector<T> implements MembersInjector<FilterOptionBaseViewModel<T>> {
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider;

  public FilterOptionBaseViewModel_MembersInjector(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.getMetaSearchKeyUseCaseProvider = getMetaSearchKeyUseCaseProvider;
  }

  /**
   * T is fixed by the caller's target type only; none of the three providers depend on it.
   */
  public static <T> MembersInjector<FilterOptionBaseViewModel<T>> create(
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    return new FilterOptionBaseViewModel_MembersInjector<T>(searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, getMetaSearchKeyUseCaseProvider);
  }

  @Override
  public void injectMembers(FilterOptionBaseViewModel<T> instance) {
    // Runs the same three static setters that subclass code calls, so both routes set exactly the
    // same fields.
    injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
    injectGetMetaNameUseCase(instance, getMetaNameUseCaseProvider.get());
    injectGetMetaSearchKeyUseCase(instance, getMetaSearchKeyUseCaseProvider.get());
  }

  /**
   * A plain assignment with no null check: a null argument overwrites any earlier value with null,
   * and when it is called twice the later value wins.
   */
  public static <T> void injectSearchCountRepositoryFactory(
      FilterOptionBaseViewModel<T> instance,
      SearchCountRepositoryFactory searchCountRepositoryFactory) {
    instance.searchCountRepositoryFactory = searchCountRepositoryFactory;
  }

  public static <T> void injectGetMetaNameUseCase(FilterOptionBaseViewModel<T> instance,
      GetMetaNameUseCase getMetaNameUseCase) {
    instance.getMetaNameUseCase = getMetaNameUseCase;
  }

  public static <T> void injectGetMetaSearchKeyUseCase(FilterOptionBaseViewModel<T> instance,
      GetMetaSearchKeyUseCase getMetaSearchKeyUseCase) {
    instance.getMetaSearchKeyUseCase = getMetaSearchKeyUseCase;
  }
}
