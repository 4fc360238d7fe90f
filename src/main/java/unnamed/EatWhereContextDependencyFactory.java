/*
 * Builds an EatWhereContextDependency on demand: get and getContextDependency read a Context from
 * the provider, hand it to HomeExploreEatWhereModule.Companion and pass the result through
 * ProvisionChecks.checkNotNull. The static provideContextDependency does the same for a Context
 * the caller already holds, and create wraps a provider.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

public final class EatWhereContextDependencyFactory implements ValueFactory {
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return getContextDependency();
    }

    public EatWhereContextDependencyFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public EatWhereContextDependency getContextDependency() {
        return provideContextDependency(this.contextProvider.get());
    }

    public static EatWhereContextDependencyFactory create(Provider<Context> contextProvider) {
        return new EatWhereContextDependencyFactory(contextProvider);
    }

    public static EatWhereContextDependency provideContextDependency(Context context) {
        return ProvisionChecks.checkNotNull(HomeExploreEatWhereModule.Companion.provideContextDependency(context));
    }
}
