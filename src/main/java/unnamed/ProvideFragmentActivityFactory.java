/*
 * Supplies a FragmentActivity: get and getFragmentActivity pull an Activity from the stored
 * provider, convert it with ActivityModule.etj_, and pass the result through
 * ProvisionChecks.checkProvided before returning it.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import dagger.hilt.android.internal.modules.ActivityModule;

import javax.inject.Provider;

/**
 * Raw types are suppressed because InstanceFactory is implemented without a type argument, so get
 * returns Object.
 */
@SuppressWarnings("rawtypes")
public final class ProvideFragmentActivityFactory implements InstanceFactory {
  private final Provider<Activity> activityProvider;

  public ProvideFragmentActivityFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Object get() {
    return getFragmentActivity();
  }

  public FragmentActivity getFragmentActivity() {
    return provideFragmentActivity(activityProvider.get());
  }

  public static ProvideFragmentActivityFactory create(Provider<Activity> activityProvider) {
    return new ProvideFragmentActivityFactory(activityProvider);
  }

  public static FragmentActivity provideFragmentActivity(Activity activity) {
      FragmentActivity fragmentActivity = ActivityModule.etj_(activity);
      return ProvisionChecks.checkProvided(fragmentActivity);
  }
}
