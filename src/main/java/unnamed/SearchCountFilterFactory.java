/*
 * Supplies a SearchCountRepository for dependency injection. get and the no-argument provide pull
 * a SearchCountRepositoryFactory from the held Provider and pass it to the static provide. That
 * method asks the NewsFilterModule singleton for the repository and passes it through
 * Checks.requireProvided. create is a static shortcut for the constructor.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;
import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;

import javax.inject.Provider;

public final class SearchCountFilterFactory implements BindingFactory {
    private final javax.inject.Provider<SearchCountRepositoryFactory> factoryProvider;

    @Override
    public Object get() {
        return provide();
    }

    public SearchCountFilterFactory(javax.inject.Provider<SearchCountRepositoryFactory> factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    public SearchCountRepository provide() {
        // Nothing is cached here; every call asks the provider and the module again.
        return provide(factoryProvider.get());
    }

    public static SearchCountFilterFactory create(Provider<SearchCountRepositoryFactory> factoryProvider) {
        return new SearchCountFilterFactory(factoryProvider);
    }

    public static SearchCountRepository provide(SearchCountRepositoryFactory factory) {
        return Checks.requireProvided(NewsFilterModule.INSTANCE.provideSearchCountRepository(factory));
    }
}
