/*
 * Builds NewsFilterViewModel by constructor injection alone, from five dependencies. It takes a
 * SearchCountRepository directly, where the other filter factories take a
 * SearchCountRepositoryFactory. The parameter order starts with the news repository and ends with
 * the Application, following the NewsFilterViewModel constructor rather than the order the other
 * factories use. Each get() resolves all five providers and returns a new view model.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.internal.Factory;
import unnamed.NetworkStatus;
import unnamed.NewsFilterRepository;
import unnamed.SearchCountRepository;

public final class NewsFilterViewModel_Factory implements Factory<NewsFilterViewModel> {
  private final Provider<NewsFilterRepository> newsFilterRepositoryProvider;

  private final Provider<SearchCountRepository> searchCountRepositoryProvider;

  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<NetworkStatus> networkStatusProvider;

  private final Provider<Application> applicationProvider;

  public NewsFilterViewModel_Factory(Provider<NewsFilterRepository> newsFilterRepositoryProvider,
      Provider<SearchCountRepository> searchCountRepositoryProvider,
      Provider<SavedStateHandle> handleProvider, Provider<NetworkStatus> networkStatusProvider,
      Provider<Application> applicationProvider) {
    this.newsFilterRepositoryProvider = newsFilterRepositoryProvider;
    this.searchCountRepositoryProvider = searchCountRepositoryProvider;
    this.handleProvider = handleProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsFilterViewModel get() {
    // Arguments are evaluated left to right, so both repositories are resolved before the handle,
    // the network status and the Application; a provider that throws stops the ones after it.
    return newInstance(newsFilterRepositoryProvider.get(), searchCountRepositoryProvider.get(), handleProvider.get(), networkStatusProvider.get(), applicationProvider.get());
  }

  public static NewsFilterViewModel_Factory create(
      Provider<NewsFilterRepository> newsFilterRepositoryProvider,
      Provider<SearchCountRepository> searchCountRepositoryProvider,
      Provider<SavedStateHandle> handleProvider, Provider<NetworkStatus> networkStatusProvider,
      Provider<Application> applicationProvider) {
    return new NewsFilterViewModel_Factory(newsFilterRepositoryProvider, searchCountRepositoryProvider, handleProvider, networkStatusProvider, applicationProvider);
  }

  /**
   * The only call to the constructor in this file, and no base-class fields are written
   * afterwards, unlike the location option factory.
   */
  public static NewsFilterViewModel newInstance(NewsFilterRepository newsFilterRepository,
      SearchCountRepository searchCountRepository, SavedStateHandle handle, NetworkStatus networkStatus,
      Application application) {
    return new NewsFilterViewModel(newsFilterRepository, searchCountRepository, handle, networkStatus, application);
  }
}
