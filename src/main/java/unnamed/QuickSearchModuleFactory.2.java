/*
 * Builds a QuickSearchDependency by passing a Context and an int to QuickSearchModule. get and
 * provide read both providers again on every call, while provideInstance takes the two values
 * directly.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class QuickSearchModuleFactory implements ValueFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> numberProvider;

    @Override
    public Object get() {
        return provide();
    }

    public QuickSearchModuleFactory(Provider<Context> provider, Provider<Integer> provider2) {
        this.contextProvider = provider;
        this.numberProvider = provider2;
    }

    public QuickSearchDependency provide() {
        // The Integer is unboxed with intValue, so a provider that returns null throws a
        // NullPointerException here.
        return provideInstance(this.contextProvider.get(), this.numberProvider.get().intValue());
    }

    /**
     * Static factory that has the same effect as calling the constructor with the same two
     * providers.
     */
    public static QuickSearchModuleFactory create(Provider<Context> provider, Provider<Integer> provider2) {
        return new QuickSearchModuleFactory(provider, provider2);
    }

    /**
     * Static, so callers that already hold a Context and an int can skip the providers.
     */
    public static QuickSearchDependency provideInstance(Context context, int i) {
        return QuickSearchModule.INSTANCE.provideQuickSearchDependency(context, i);
    }
}
