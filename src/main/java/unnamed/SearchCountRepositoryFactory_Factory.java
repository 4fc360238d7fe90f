/*
 * Supplies SearchCountRepositoryFactory instances for dependency injection. get() delegates to
 * createRepositoryFactory, which builds an instance with the no-argument constructor and then sets
 * six dependencies on it through SearchCountRepositoryFactory_MembersInjector. The six Providers
 * are fixed at construction, and each call asks every one of them for a value. A new repository
 * factory is made per call, while what each provider returns is up to that provider.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.data.source.SearchCountRepositoryFactory;

import javax.inject.Provider;

public final class SearchCountRepositoryFactory_Factory implements BindingFactory {
    private final Provider<WorkProgressUpdater> workProgressUpdaterProvider;
    private final Provider<ChangeAdder> addChangesProvider;
    private final Provider<ThingsEncryptor> doEncryptThingsProvider;
    private final Provider<SecurityBodyData> securityBodyDataExProvider;
    private final Provider<NextItemLoader> nextItemProvider;
    private final Provider<SlopAwaiter> awaitSlopProvider;

    public SearchCountRepositoryFactory_Factory(Provider<WorkProgressUpdater> provider, Provider<ChangeAdder> provider2, Provider<ThingsEncryptor> provider3, Provider<SecurityBodyData> provider4, Provider<NextItemLoader> provider5, Provider<SlopAwaiter> provider6) {
        this.workProgressUpdaterProvider = provider;
        this.addChangesProvider = provider2;
        this.doEncryptThingsProvider = provider3;
        this.securityBodyDataExProvider = provider4;
        this.nextItemProvider = provider5;
        this.awaitSlopProvider = provider6;
    }

    @Override
    public Object get() {
        return createRepositoryFactory();
    }

    public SearchCountRepositoryFactory createRepositoryFactory() {
        // Injection happens after construction, so the new object has none of these dependencies
        // until all six inject calls below have run, and its constructor cannot use them.
        SearchCountRepositoryFactory newRepositoryFactory = newRepositoryFactory();
        SearchCountRepositoryFactory_MembersInjector.injectWorkProgressUpdater(newRepositoryFactory, this.workProgressUpdaterProvider.get());
        SearchCountRepositoryFactory_MembersInjector.injectChangeAdder(newRepositoryFactory, this.addChangesProvider.get());
        SearchCountRepositoryFactory_MembersInjector.injectThingsEncryptor(newRepositoryFactory, this.doEncryptThingsProvider.get());
        SearchCountRepositoryFactory_MembersInjector.injectSecurityBodyData(newRepositoryFactory, this.securityBodyDataExProvider.get());
        SearchCountRepositoryFactory_MembersInjector.injectNextItemLoader(newRepositoryFactory, this.nextItemProvider.get());
        SearchCountRepositoryFactory_MembersInjector.injectSlopAwaiter(newRepositoryFactory, this.awaitSlopProvider.get());
        return newRepositoryFactory;
    }

    /**
     * Static alias for the constructor; the argument order fixes which provider feeds which
     * injection.
     */
    public static SearchCountRepositoryFactory_Factory create(Provider<WorkProgressUpdater> provider, Provider<ChangeAdder> provider2, Provider<ThingsEncryptor> provider3, Provider<SecurityBodyData> provider4, Provider<NextItemLoader> provider5, Provider<SlopAwaiter> provider6) {
        SearchCountRepositoryFactory_Factory factory = new SearchCountRepositoryFactory_Factory(provider, provider2, provider3, provider4, provider5, provider6);
        return factory;
    }

    /**
     * Exposed statically so callers can get an uninjected instance without any providers.
     */
    public static SearchCountRepositoryFactory newRepositoryFactory() {
        return new SearchCountRepositoryFactory();
    }
}
