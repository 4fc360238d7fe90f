/*
 * Builds a PoiPagingRepository on each get call from two ExploreDataSource providers and an
 * ExploreKeys provider. It passes their values to the module's providePoiPagingRepository, checked
 * for null. Every call asks the providers and the module anew.
 */
package unnamed;

import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

public final class PoiPagingRepositoryFactory implements ValueFactory {
    private final Provider<ExploreDataSource> firstSourceProvider;
    private final Provider<ExploreDataSource> secondSourceProvider;
    private final Provider<ExploreKeys> keysProvider;

    public PoiPagingRepositoryFactory(Provider<ExploreDataSource> firstSourceProvider,
                                       Provider<ExploreDataSource> secondSourceProvider, Provider<ExploreKeys>  keysProvider) {
        this.firstSourceProvider = firstSourceProvider;
        this.secondSourceProvider = secondSourceProvider;
        this.keysProvider = keysProvider;
    }

    @Override
    public Object get() {
        return createRepository();
    }

    public PoiPagingRepository createRepository() {
        // Both sources share one type, so argument order alone decides which provider becomes the
        // first and which the second source.
        return provideRepository(firstSourceProvider.get(), secondSourceProvider.get(), keysProvider.get());
    }

   public static PoiPagingRepositoryFactory create(Provider<ExploreDataSource> firstSourceProvider,
            Provider<ExploreDataSource> secondSourceProvider,Provider<ExploreKeys> keysProvider) {
        return new PoiPagingRepositoryFactory(
                firstSourceProvider, secondSourceProvider, keysProvider);
    }
    /**
     * Static so the repository can be built without a factory instance;
     * ProvisionChecks.checkNotNull rejects a null result from the module.
     */
    public static PoiPagingRepository provideRepository(ExploreDataSource  firstSource, ExploreDataSource  secondSource, ExploreKeys keys) {
        return ProvisionChecks.checkNotNull(HomeExploreEatWhereModule.Companion.providePoiPagingRepository(firstSource, secondSource, keys));
    }
}
