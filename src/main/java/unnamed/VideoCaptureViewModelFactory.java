/*
 * Builds a new VideoCaptureViewModel from an Application and a SavedStateHandle taken from two
 * providers; get, getViewModel and the static newViewModel all end in the same constructor call,
 * and create is a static stand-alone alternative to the constructor.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.norvitix.android.ui.activity.video.capture.viewmodel.VideoCaptureViewModel;

import javax.inject.Provider;

public final class VideoCaptureViewModelFactory implements ObjectFactory {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> handleProvider;

  public VideoCaptureViewModelFactory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> handleProvider) {
    this.applicationProvider = applicationProvider;
    this.handleProvider = handleProvider;
  }

  @Override
  public Object get() {
    return getViewModel();
  }

  public VideoCaptureViewModel getViewModel() {
    // Both providers are asked again on every call, so each get returns a separate view model
    // instance.
    return newViewModel(applicationProvider.get(), handleProvider.get());
  }

  public static VideoCaptureViewModelFactory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> handleProvider) {
    return new VideoCaptureViewModelFactory(applicationProvider, handleProvider);
  }

  public static VideoCaptureViewModel newViewModel(Application application,
      SavedStateHandle handle) {
    return new VideoCaptureViewModel(application, handle);
  }
}
