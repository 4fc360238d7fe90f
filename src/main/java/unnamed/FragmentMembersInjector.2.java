/*
 * Sets the androidInjector field of a DaggerDialogFragment. The instance path gets a
 * DispatchingAndroidInjector from the provider on every call and passes it to the static overload.
 * The static overload only does the field write, so a caller that already has an injector can use
 * it directly. create is a factory that returns the same kind of object as the constructor.
 */
package unnamed;

import dagger.android.DaggerDialogFragment;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FragmentMembersInjector implements InstanceInjector<DaggerDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  public FragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    this.injectorProvider = injectorProvider;
  }

  public static InstanceInjector<DaggerDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider) {
    return new FragmentMembersInjector(injectorProvider);
  }

  @Override
  public void injectMembers(DaggerDialogFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(DaggerDialogFragment instance) {
    injectFragment(instance, injectorProvider.get());
  }

  public static void injectFragment(DaggerDialogFragment instance,
      DispatchingAndroidInjector<Object> injector) {
    instance.androidInjector = injector;
  }
}
