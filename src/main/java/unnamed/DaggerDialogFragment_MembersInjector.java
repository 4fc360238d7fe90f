/*
 * Sets the androidInjector field of a DaggerDialogFragment from a provider. Each injection calls
 * the provider's get() again, so whether fragments share one injector depends on what that
 * provider returns.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment;

import javax.inject.Provider;

public final class DaggerDialogFragment_MembersInjector implements InstanceInjector {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DaggerDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static InstanceInjector<DaggerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DaggerDialogFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException if the instance is not a DaggerDialogFragment.
    injectFragment((DaggerDialogFragment) instance);
  }

  public void injectFragment(DaggerDialogFragment instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Static so the field can be set directly with an injector already in hand, without a provider.
   */
  public static void injectAndroidInjector(
      DaggerDialogFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
