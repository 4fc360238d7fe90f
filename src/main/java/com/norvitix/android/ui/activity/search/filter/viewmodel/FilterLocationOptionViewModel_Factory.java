/*
 * Builds a new FilterLocationOptionViewModel on each get() call, in two steps. Four dependencies
 * go through its constructor, then three more are written into fields declared on
 * FilterOptionBaseViewModel. The factory stores providers rather than values and asks every
 * provider again on each get(). create() only wraps the providers into a factory. newInstance()
 * does the constructor step alone, without the field step.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel;
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel;
import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import unnamed.FilterDataLoader;
import unnamed.GetMetaNameUseCase;
import unnamed.GetMetaSearchKeyUseCase;
import dagger.internal.Factory;
import unnamed.IsSelectedInSameLocationGroupUseCase;
import unnamed.LocationGroup;

public final class FilterLocationOptionViewModel_Factory implements Factory<FilterLocationOptionViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies a FilterDataLoader whose result nests maps: a district model maps to location groups,
   * each group maps to district models, and each of those maps to a list of landmark models. This
   * value is the constructor's second argument.
   */
  private final Provider<FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>> fetchLocationDetailMetaDataProvider;

  private final Provider<IsSelectedInSameLocationGroupUseCase> isSelectedInSameLocationGroupUseCaseProvider;

  private final Provider<SavedStateHandle> handleProvider;

  /**
   * This provider and the two after it are not constructor arguments; get() uses them only after
   * the view model exists, to fill base-class fields.
   */
  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider;

  private final Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider;

  private final Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider;

  public FilterLocationOptionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>> fetchLocationDetailMetaDataProvider,
      Provider<IsSelectedInSameLocationGroupUseCase> isSelectedInSameLocationGroupUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.fetchLocationDetailMetaDataProvider = fetchLocationDetailMetaDataProvider;
    this.isSelectedInSameLocationGroupUseCaseProvider = isSelectedInSameLocationGroupUseCaseProvider;
    this.handleProvider = handleProvider;
    this.searchCountRepositoryFactoryProvider = searchCountRepositoryFactoryProvider;
    this.getMetaNameUseCaseProvider = getMetaNameUseCaseProvider;
    this.getMetaSearchKeyUseCaseProvider = getMetaSearchKeyUseCaseProvider;
  }

  @Override
  public FilterLocationOptionViewModel get() {
    // The constructor runs before the three field writes below, so code in the
    // FilterLocationOptionViewModel or FilterOptionBaseViewModel constructors sees those fields
    // not yet set by this factory.
    FilterLocationOptionViewModel instance = newInstance(applicationProvider.get(), fetchLocationDetailMetaDataProvider.get(), isSelectedInSameLocationGroupUseCaseProvider.get(), handleProvider.get());
    // These three writes match FilterLocationOptionViewModel_MembersInjector.injectMembers field
    // for field and in the same order; the two paths must stay in step when a base-class
    // dependency is added or removed.
    FilterOptionBaseViewModel_MembersInjector.injectSearchCountRepositoryFactory(instance, searchCountRepositoryFactoryProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaNameUseCase(instance, getMetaNameUseCaseProvider.get());
    FilterOptionBaseViewModel_MembersInjector.injectGetMetaSearchKeyUseCase(instance, getMetaSearchKeyUseCaseProvider.get());
    return instance;
  }

  /**
   * Stores the seven providers without calling any of them, so no dependency is resolved until
   * get().
   */
  public static FilterLocationOptionViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>> fetchLocationDetailMetaDataProvider,
      Provider<IsSelectedInSameLocationGroupUseCase> isSelectedInSameLocationGroupUseCaseProvider,
      Provider<SavedStateHandle> handleProvider,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactoryProvider,
      Provider<GetMetaNameUseCase> getMetaNameUseCaseProvider,
      Provider<GetMetaSearchKeyUseCase> getMetaSearchKeyUseCaseProvider) {
    return new FilterLocationOptionViewModel_Factory(applicationProvider, fetchLocationDetailMetaDataProvider, isSelectedInSameLocationGroupUseCaseProvider, handleProvider, searchCountRepositoryFactoryProvider, getMetaNameUseCaseProvider, getMetaSearchKeyUseCaseProvider);
  }

  /**
   * Does the constructor step only; a view model obtained here has none of the three base-class
   * fields set by this method.
   */
  public static FilterLocationOptionViewModel newInstance(Application application,
      FilterDataLoader<Map<SearchDistrictMetaDataModel, Map<LocationGroup, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>> fetchLocationDetailMetaDataUseCase,
      IsSelectedInSameLocationGroupUseCase isSelectedInSameLocationGroupUseCase,
      SavedStateHandle handle) {
    return new FilterLocationOptionViewModel(application, fetchLocationDetailMetaDataUseCase, isSelectedInSameLocationGroupUseCase, handle);
  }
}
