/*
 * Injects a DispatchingAndroidInjector into a DaggerApplication's androidInjector field. The
 * provider is stored at construction and asked for an injector each time injection runs, rather
 * than once up front. create and the constructor are equivalent ways to build it.
 */
package unnamed;

import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class GeneratedSerializer implements InstanceInjector {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    @Override // unnamed.InstanceInjector
    public void injectMembers(Object obj) {
        // The cast throws ClassCastException if the object is not a DaggerApplication.
        injectApplication((DaggerApplication) obj);
    }

    public GeneratedSerializer(Provider<DispatchingAndroidInjector<Object>> provider) {
        this.androidInjectorProvider = provider;
    }

    public static InstanceInjector<DaggerApplication> create(Provider<DispatchingAndroidInjector<Object>> provider) {
        return new GeneratedSerializer(provider);
    }

    public void injectApplication(DaggerApplication daggerApplication) {
        injectAndroidInjector(daggerApplication, this.androidInjectorProvider.get());
    }

    /**
     * Static so the field assignment can be done without an instance, given an injector already in
     * hand.
     */
    public static void injectAndroidInjector(DaggerApplication daggerApplication, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        daggerApplication.androidInjector = dispatchingAndroidInjector;
    }
}
