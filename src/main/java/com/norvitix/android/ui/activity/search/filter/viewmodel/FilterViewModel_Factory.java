/*
 * Builds FilterViewModel purely by constructor injection: all eight dependencies go to its
 * constructor, and no fields are set afterwards. The factory keeps one provider per dependency,
 * and get() resolves every provider once per view model before the constructor runs. create() only
 * stores providers. newInstance() is the one place the constructor is called, so a change to
 * FilterViewModel's constructor must be carried into the fields, both factory constructors, get()
 * and newInstance().
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

import unnamed.FetchHtmlBlockDataUseCase;
import unnamed.LandmarkMetaDataUseCase;
import unnamed.GetMetaNameUseCase;
import dagger.internal.Factory;
import unnamed.NetworkStatus;
import unnamed.SearchMetaDataRepository;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SearchMetaDataRepository> searchMetaDataRepositoryProvider;

  /**
   * Unlike the location option factory, this factory passes the search count repository factory as
   * a constructor argument rather than a field set after construction.
   */
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<LandmarkMetaDataUseCase> findLandmarkMetaDataUseCaseProvider;

  private final Provider<FetchHtmlBlockDataUseCase> fetchHtmlBlockDataUseCaseProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  public FilterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SearchMetaDataRepository> searchMetaDataRepositoryProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<LandmarkMetaDataUseCase> findLandmarkMetaDataUseCaseProvider,
      Provider<FetchHtmlBlockDataUseCase> fetchHtmlBlockDataUseCaseProvider,
      Provider<SavedStateHandle> handleProvider, Provider<NetworkStatus> networkStatusProvider) {
    this.applicationProvider = applicationProvider;
    this.searchMetaDataRepositoryProvider = searchMetaDataRepositoryProvider;
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.findLandmarkMetaDataUseCaseProvider = findLandmarkMetaDataUseCaseProvider;
    this.fetchHtmlBlockDataUseCaseProvider = fetchHtmlBlockDataUseCaseProvider;
    this.handleProvider = handleProvider;
    this.networkStatusProvider = networkStatusProvider;
  }

  @Override
  public FilterViewModel get() {
    // Java evaluates these arguments left to right, so the providers are called in this order. If
    // one throws, the providers after it are not called and no view model is returned.
    return newInstance(applicationProvider.get(), searchMetaDataRepositoryProvider.get(), searchCountRepositoryFactoryProvider.get(), getMetaNameUseCaseProvider.get(), findLandmarkMetaDataUseCaseProvider.get(), fetchHtmlBlockDataUseCaseProvider.get(), handleProvider.get(), networkStatusProvider.get());
  }

  /**
   * No provider is called here; resolution waits until get().
   */
  public static FilterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SearchMetaDataRepository> searchMetaDataRepositoryProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<LandmarkMetaDataUseCase> findLandmarkMetaDataUseCaseProvider,
      Provider<FetchHtmlBlockDataUseCase> fetchHtmlBlockDataUseCaseProvider,
      Provider<SavedStateHandle> handleProvider, Provider<NetworkStatus> networkStatusProvider) {
    return new FilterViewModel_Factory(applicationProvider, searchMetaDataRepositoryProvider, searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, findLandmarkMetaDataUseCaseProvider, fetchHtmlBlockDataUseCaseProvider, handleProvider, networkStatusProvider);
  }

  /**
   * The eight parameters all have different types, so reordering the FilterViewModel constructor
   * shows up as a compile error in this call rather than as swapped values.
   */
  public static FilterViewModel newInstance(Application application,
      SearchMetaDataRepository searchMetaDataRepository, SearchCountRepositoryFactory searchCountRepositoryFactory,
      GetMetaNameUseCase getMetaNameUseCase, LandmarkMetaDataUseCase findLandmarkMetaDataUseCase,
      FetchHtmlBlockDataUseCase fetchHtmlBlockDataUseCase, SavedStateHandle handle, NetworkStatus networkStatus) {
    return new FilterViewModel(application, searchMetaDataRepository, searchCountRepositoryFactory, getMetaNameUseCase, findLandmarkMetaDataUseCase, fetchHtmlBlockDataUseCase, handle, networkStatus);
  }
}
