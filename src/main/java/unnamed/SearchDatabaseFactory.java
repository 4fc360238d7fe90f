/*
 * Supplies a SQLiteDatabaseCursorFactory through dependency injection. The injected provider gives
 * a SearchCountRepositoryFactory, which SearchModule turns into the cursor factory. The result is
 * checked by NullChecks.checkProvided.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;
import com.norvitix.android.ui.activity.search.di.SearchModule;

import javax.inject.Provider;

public final class SearchDatabaseFactory implements DependencyFactory {
    private final Provider<SearchCountRepositoryFactory> provider;

    public SearchDatabaseFactory(Provider<SearchCountRepositoryFactory> provider) {
        this.provider = provider;
    }

    public SQLiteDatabaseCursorFactory provide() {
        return provideDatabase(this.provider.get());
    }

    public static SearchDatabaseFactory create(Provider<SearchCountRepositoryFactory> provider) {
        return new SearchDatabaseFactory(provider);
    }

    /**
     * This class does no caching, so every get() or provide() call fetches from the provider and
     * asks the module again.
     */
    public static SQLiteDatabaseCursorFactory provideDatabase(SearchCountRepositoryFactory searchCountRepositoryFactory) {
        return NullChecks.checkProvided(SearchModule.INSTANCE.provideCursorFactory(searchCountRepositoryFactory));
    }

    @Override
    public Object get() {
        return provide();
    }
}
