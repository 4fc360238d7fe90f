/*
 * Provider-based factory for NewsSr1FilterLayerViewModel. Each call to get or getViewModel asks
 * all three providers again and builds a new view model through the static newViewModel, so this
 * class caches nothing. create is a static shortcut for the constructor.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;
import com.norvitix.android.ui.activity.sr1.news.viewmodel.NewsSr1FilterLayerViewModel;

import javax.inject.Provider;

public final class NewsSr1FilterLayerViewModelFactory implements _setContext {
  /**
   * Providers are stored instead of values, so lookups happen only when a view model is requested.
   */
  private final Provider<Application> application;

  private final Provider<SearchCountRepositoryFactory> searchCountRepositoryFactory;

  private final Provider<SavedStateHandle> savedStateHandle;

  public NewsSr1FilterLayerViewModelFactory(Provider<Application> application,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactory,
      Provider<SavedStateHandle> savedStateHandle) {
    this.application = application;
    this.searchCountRepositoryFactory = searchCountRepositoryFactory;
    this.savedStateHandle = savedStateHandle;
  }

  @Override
  public Object get() {
    // The untyped get from _setContext delegates here, so both entry points build the view model
    // the same way.
    return getViewModel();
  }

  public NewsSr1FilterLayerViewModel getViewModel() {
    return newViewModel(application.get(), searchCountRepositoryFactory.get(), savedStateHandle.get());
  }

  public static NewsSr1FilterLayerViewModelFactory create(Provider<Application> application,
      Provider<SearchCountRepositoryFactory> searchCountRepositoryFactory,
      Provider<SavedStateHandle> savedStateHandle) {
    return new NewsSr1FilterLayerViewModelFactory(application, searchCountRepositoryFactory, savedStateHandle);
  }

  /**
   * Static, so a caller already holding plain instances can build the view model without
   * providers.
   */
  public static NewsSr1FilterLayerViewModel newViewModel(Application application,
      SearchCountRepositoryFactory searchCountRepositoryFactory, SavedStateHandle savedStateHandle) {
    return new NewsSr1FilterLayerViewModel(application, searchCountRepositoryFactory, savedStateHandle);
  }
}
