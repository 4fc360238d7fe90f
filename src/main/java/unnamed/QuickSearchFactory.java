/*
 * Builds a QuickSearchState from a Context and an integer size, each obtained from an injected
 * Provider. Both get and create read the two providers on every call and pass the values to
 * provideState, which delegates to QuickSearchModule's state provider.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class QuickSearchFactory implements _setContext {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> sizeProvider;

    @Override
    public Object get() {
        return create();
    }

    public QuickSearchFactory(Provider<Context> contextProvider, Provider<Integer> sizeProvider) {
        this.contextProvider = contextProvider;
        this.sizeProvider = sizeProvider;
    }

    public QuickSearchState create() {
        // intValue unboxes the provided Integer, so a null size throws NullPointerException.
        return provideState(contextProvider.get(), sizeProvider.get().intValue());
    }

    public static QuickSearchFactory of(Provider<Context> contextProvider, Provider<Integer> sizeProvider) {
        return new QuickSearchFactory(contextProvider, sizeProvider);
    }

    public static QuickSearchState provideState(Context context, int size) {
        return QuickSearchModule.stateProvider.provide(context, size);
    }
}
