/*
 * Supplies the ExploreDataSource that HomeExploreEatWhereModule.Companion.provideDataSource builds
 * from a HomeExploreEatWhereDb and a CoroutineDispatcher. Each get asks both providers afresh and
 * passes the module's result through ProvisionChecks.checkNotNull. Whether the same database or
 * data source is reused depends on those providers and on the module, not on this class.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.data.db.HomeExploreEatWhereDb;
import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeExploreEatWhereDaoFactory implements ValueFactory {
    private final Provider<HomeExploreEatWhereDb> dbProvider;
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    @Override
    public Object get() {
        return getDataSource();
    }

    public HomeExploreEatWhereDaoFactory(Provider<HomeExploreEatWhereDb> dbProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.dbProvider = dbProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public ExploreDataSource getDataSource() {
        // The database is fetched before the dispatcher, so a provider that throws stops the call
        // before the module is reached.
        return provideDao(this.dbProvider.get(), this.dispatcherProvider.get());
    }

    public static HomeExploreEatWhereDaoFactory create(Provider<HomeExploreEatWhereDb> dbProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        return new HomeExploreEatWhereDaoFactory(dbProvider, dispatcherProvider);
    }

    public static ExploreDataSource provideDao(HomeExploreEatWhereDb db, CoroutineDispatcher dispatcher) {
        return ProvisionChecks.checkNotNull(HomeExploreEatWhereModule.Companion.provideDataSource(db, dispatcher));
    }
}
