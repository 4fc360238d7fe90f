/*
 * Sets a DaggerFragment's androidInjector field from a provider of DispatchingAndroidInjector. The
 * injectMembers method casts its argument and passes it to inject, which asks the provider for an
 * injector on every call and stores it through the static setter.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment;

import javax.inject.Provider;

public final class FragmentMembersInjector implements Injector {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static Injector<DaggerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An instance that is not a DaggerFragment fails here with ClassCastException.
    inject((DaggerFragment) instance);
  }

  public void inject(
      DaggerFragment instance) {
    setAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * The static setter lets callers assign an injector they already hold without going through the
   * provider.
   */
  public static void setAndroidInjector(DaggerFragment instance,
                                        DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
