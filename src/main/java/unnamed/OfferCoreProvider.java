/*
 * Factory that builds a Core through OfferSr1Module from an injected Context and an integer. Each
 * get call reads both providers again and asks the module for a Core, so this class keeps no
 * cached instance.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.offers.di.OfferSr1Module;

import javax.inject.Provider;

public final class OfferCoreProvider implements DependencyFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> sizeProvider;

    public OfferCoreProvider(Provider<Context> provider, Provider<Integer> provider2) {
        this.contextProvider = provider;
        this.sizeProvider = provider2;
    }

    public Core core() {
        // The Integer is unboxed, so a null from sizeProvider throws NullPointerException.
        return core(this.contextProvider.get(), this.sizeProvider.get().intValue());
    }

    public static OfferCoreProvider create(Provider<Context> provider, Provider<Integer> provider2) {
        return new OfferCoreProvider(provider, provider2);
    }

    /**
     * Static path that callers can use without building the factory.
     */
    public static Core core(Context context, int i) {
        return OfferSr1Module.INSTANCE.provideCore(context, i);
    }

    @Override
    public Object get() {
        return core();
    }
}
