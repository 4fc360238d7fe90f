/*
 * Supplies an OfferSr1Repository through get(), which asks both injected Providers for a database
 * and a dispatcher on each call, so nothing is cached here. OfferSr1Module.INSTANCE builds the
 * repository, and the result is passed through
 * isDecodeCancellationEnabled.isCompatVectorFromResourcesEnabled before it is returned.
 */
package unnamed;

import com.norvitix.android.ui.activity.offers.di.OfferSr1Module;
import com.norvitix.android.ui.activity.offers.offersr1.data.db.OfferSr1Db;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfferSr1RepositoryFactory implements _setContext
{
    private final Provider<OfferSr1Db> db;
    private final Provider<CoroutineDispatcher> dispatcher;
    
    @Override
    public Object get() {
        return this.createRepository();
    }
    
    public OfferSr1RepositoryFactory(final Provider<OfferSr1Db> db, final Provider<CoroutineDispatcher> dispatcher) {
        this.db = db;
        this.dispatcher = dispatcher;
    }
    
    public OfferSr1Repository createRepository() {
        return provideRepository(this.db.get(), this.dispatcher.get());
    }
    
    public static OfferSr1RepositoryFactory create(final Provider<OfferSr1Db> provider, final Provider<CoroutineDispatcher> provider2) {
        return new OfferSr1RepositoryFactory(provider, provider2);
    }
    
    /**
     * Static, so callers that already hold a database and a dispatcher can build the repository
     * without the Providers.
     */
    public static OfferSr1Repository provideRepository(final OfferSr1Db offerSr1Db, final CoroutineDispatcher coroutineDispatcher) {
        return isDecodeCancellationEnabled.isCompatVectorFromResourcesEnabled(OfferSr1Module.INSTANCE.provideOfferSr1Repository(offerSr1Db, coroutineDispatcher));
    }
}
