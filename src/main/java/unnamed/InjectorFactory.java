/*
 * Builds Dagger DispatchingAndroidInjector instances from two supplied maps of creator providers,
 * one keyed by class and one keyed by string. The maps are fetched from their Provider only when
 * an injector is requested. Because get delegates to createInjector, each call to either method
 * yields a new injector built from whatever maps the providers return at that moment.
 */
package unnamed;

import dagger.android.DispatchingAndroidInjector;

import java.util.Map;

import javax.inject.Provider;

public final class InjectorFactory<T> implements ValueProvider {
    private final Provider<Map<Class<?>, Provider<ComponentInjector.Creator<?>>>> classProviders;
    private final Provider<Map<String, Provider<ComponentInjector.Creator<?>>>> stringProviders;

    @Override
    public Object get() {
        return createInjector();
    }

    public InjectorFactory(Provider<Map<Class<?>, Provider<ComponentInjector.Creator<?>>>> classKeyedProviders,
                           Provider<Map<String, Provider<ComponentInjector.Creator<?>>>> stringKeyedProviders) {
        classProviders = classKeyedProviders;
        stringProviders = stringKeyedProviders;
    }

    /**
     * Both providers are resolved on every call rather than in the constructor, so map contents
     * are never captured ahead of time.
     */
    public DispatchingAndroidInjector<T> createInjector() {
        return newInjector(classProviders.get(), stringProviders.get());
    }

    public static <T> InjectorFactory<T> create(Provider<Map<Class<?>, Provider<ComponentInjector.Creator<?>>>> classKeyedProviders,
                                                Provider<Map<String, Provider<ComponentInjector.Creator<?>>>> stringKeyedProviders) {
        return new InjectorFactory<>(classKeyedProviders, stringKeyedProviders);
    }

    /**
     * This static form is for callers that already hold resolved maps, and it bypasses the
     * providers entirely.
     */
    public static <T> DispatchingAndroidInjector<T> newInjector(Map<Class<?>, Provider<ComponentInjector.Creator<?>>> classKeyedProviders,
                                                                Map<String, Provider<ComponentInjector.Creator<?>>> stringKeyedProviders) {
        return new DispatchingAndroidInjector<>(classKeyedProviders, stringKeyedProviders);
    }
}
