/*
 * Injects the dispatching Android injector into a core service instance: injectMembers calls
 * inject, which takes a value from the provider and hands it to the static setInjector, which
 * writes the instance field.
 */
package unnamed;

import com.norvitix.android.ORMobileServiceCore;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CoreMembersInjector implements InstanceInjector<ORMobileServiceCore> {

	private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

	public CoreMembersInjector(
			Provider<DispatchingAndroidInjector<Object>> injectorProvider
	) {
		this.injectorProvider = injectorProvider;
	}

	public static InstanceInjector<ORMobileServiceCore> create(
			Provider<DispatchingAndroidInjector<Object>> injectorProvider

	) {
		return new CoreMembersInjector(
				injectorProvider);
	}

	@Override
	public void injectMembers(ORMobileServiceCore instance) {
		inject(instance);
	}

	public void inject(ORMobileServiceCore instance) {
		// The provider is queried on every call rather than at construction, so each instance
		// receives whatever it supplies at that moment.
		setInjector(instance, injectorProvider.get());
	}

	public static void setInjector(
			ORMobileServiceCore instance,
			DispatchingAndroidInjector<Object> injector) {
		// This writes the field directly from another package, so the field must stay public.
		instance.dispatchingAndroidInjector = injector;
	}
}
