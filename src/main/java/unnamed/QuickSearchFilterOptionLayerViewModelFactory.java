/*
 * Builds a new QuickSearchFilterOptionLayerViewModel on every get() call, taking a fresh
 * SavedStateHandle and Application from the injected providers each time, so no instance is
 * cached. The static create and newInstance helpers allow construction from either providers or
 * ready values.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.search.quicksearch.viewmodel.QuickSearchFilterOptionLayerViewModel;

import javax.inject.Provider;

public final class QuickSearchFilterOptionLayerViewModelFactory implements ValueFactory {
  private final Provider<SavedStateHandle> handleProvider;

  private final Provider<Application> applicationProvider;

  public QuickSearchFilterOptionLayerViewModelFactory(Provider<SavedStateHandle> handleProvider,
      Provider<Application> applicationProvider) {
    this.handleProvider = handleProvider;
    this.applicationProvider = applicationProvider;
  }

  public QuickSearchFilterOptionLayerViewModel createViewModel() {
    // Providers are resolved here, when the view model is created, not when the factory is
    // constructed.
    return newInstance(handleProvider.get(), applicationProvider.get());
  }

  public static QuickSearchFilterOptionLayerViewModelFactory create(
      Provider<SavedStateHandle> handleProvider, Provider<Application> applicationProvider) {
    return new QuickSearchFilterOptionLayerViewModelFactory(handleProvider, applicationProvider);
  }

  public static QuickSearchFilterOptionLayerViewModel newInstance(SavedStateHandle handle,
      Application application) {
    return new QuickSearchFilterOptionLayerViewModel(handle, application);
  }

  @Override
  public Object get() {
    return createViewModel();
  }
}
