/*
 * Injection factory that builds a QuickSearchOutput from two QuickSearchInput providers by way of
 * QuickSearchModule. Each get or getValue call asks both providers again and passes the module's
 * result through ProvisionChecks.requireProvided. No result is cached.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class QuickSearchModuleFactory implements InstanceFactory {
    /**
     * Supplies the first argument to QuickSearchModule.provide. Both providers share a type, so
     * their order decides which input goes where.
     */
    private final Provider<QuickSearchInput> firstProvider;

    private final Provider<QuickSearchInput> secondProvider;


    @Override
    public Object get() {
        return getValue();
    }
    public QuickSearchModuleFactory(Provider<QuickSearchInput> provider, Provider<QuickSearchInput> provider2) {
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    public QuickSearchOutput getValue() {
        return provide(this.firstProvider.get(), this.secondProvider.get());
    }

    public static QuickSearchModuleFactory create(Provider<QuickSearchInput> provider, Provider<QuickSearchInput> provider2) {
        return new QuickSearchModuleFactory(provider, provider2);
    }

    /**
     * Static entry point that lets callers pass the two inputs directly, without building a
     * factory.
     */
    public static QuickSearchOutput provide(QuickSearchInput first, QuickSearchInput second) {
        return ProvisionChecks.requireProvided(QuickSearchModule.INSTANCE.provide(first, second));
    }
}
