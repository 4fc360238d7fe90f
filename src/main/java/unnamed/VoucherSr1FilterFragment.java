/*
 * Reports, through the ValueProvider get method, whether the core config module considers the
 * current context a production build.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.base.CoreConfigModule;

import javax.inject.Provider;

public final class VoucherSr1FilterFragment implements ValueProvider {
    private final CoreConfigModule module;
    private final Provider<Context> contextProvider;

    public VoucherSr1FilterFragment(CoreConfigModule module, Provider<Context> provider) {
        this.module = module;
        this.contextProvider = provider;
    }

    @Override
    public Object get() {
        // The boolean is boxed as an Object and recomputed on each call, never cached.
        return getEnabled();
    }

    public java.lang.Boolean getEnabled() {
        // The context is taken from the provider at read time, not at construction.
        return isEnabled(module, contextProvider.get());
    }

    public static VoucherSr1FilterFragment create(CoreConfigModule module, Provider<Context> provider) {
        return new VoucherSr1FilterFragment(module, provider);
    }

    /**
     * Callers that already hold a context can use this static form without building a provider.
     */
    public static boolean isEnabled(CoreConfigModule module, Context context) {
        return module.isProduction(context);
    }
}
