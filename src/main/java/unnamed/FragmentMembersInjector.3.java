/*
 * Injects a DaggerFragment's androidInjector field: injectMembers delegates to injectFragment,
 * which fetches a DispatchingAndroidInjector from the stored provider and passes it to the static
 * injectAndroidInjector, which assigns the field.
 */
package unnamed;

import dagger.android.DaggerFragment;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * {@link MemberInjector} implementation that injects a {@link DaggerFragment}.
 */
public final class FragmentMembersInjector implements MemberInjector<DaggerFragment> {
  /**
   * Queried once per injection, so each fragment receives whatever the provider returns at that
   * moment.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public FragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MemberInjector<DaggerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new FragmentMembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(DaggerFragment instance) {
      FragmentMembersInjector.injectAndroidInjector(
              instance, androidInjectorProvider.get());
  }

  /**
   * Static so callers can assign an injector without a FragmentMembersInjector instance; the
   * argument is stored as given.
   */
  public static void injectAndroidInjector(
      DaggerFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
