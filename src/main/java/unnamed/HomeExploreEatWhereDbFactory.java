/*
 * Supplies a HomeExploreEatWhereDb by reading a Context from its provider and handing it to
 * HomeExploreEatWhereModule.Companion.provideDb, then passing the result through
 * ProvisionChecks.checkNotNull. The module, not this class, decides whether repeated get calls
 * return one database or several; create wraps the provider and provideDb takes a Context
 * directly.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.ui.activity.home.chart.eatwhere.data.db.HomeExploreEatWhereDb;
import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

public final class HomeExploreEatWhereDbFactory implements ValueFactory {
    private final Provider<Context> contextProvider;

    @Override
    public Object get() {
        return getDb();
    }

    public HomeExploreEatWhereDbFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public HomeExploreEatWhereDb getDb() {
        return provideDb(this.contextProvider.get());
    }

    public static HomeExploreEatWhereDbFactory create(Provider<Context> contextProvider) {
        return new HomeExploreEatWhereDbFactory(contextProvider);
    }

    public static HomeExploreEatWhereDb provideDb(Context context) {
        return ProvisionChecks.checkNotNull(HomeExploreEatWhereModule.Companion.provideDb(context));
    }
}
