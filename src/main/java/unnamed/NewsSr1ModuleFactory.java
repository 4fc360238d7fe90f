/*
 * Supplies a NewsSr1Repository by pulling two NewsSr1DataSource values and a NewsSr1Mapper from
 * providers and passing them to NewsSr1Module.INSTANCE.provideRepository. The get method required
 * by DependencyFactory returns the result as an Object through provideInstance. As a result, each
 * call fetches fresh inputs from the providers and calls the module again. The static create and
 * provide methods let callers work without building providers or an instance.
 */
package unnamed;

import com.norvitix.android.ui.activity.sr1.news.di.NewsSr1Module;

import javax.inject.Provider;

public final class NewsSr1ModuleFactory implements DependencyFactory {
    private final Provider<NewsSr1DataSource> retrofitProvider;

    private final Provider<NewsSr1DataSource> apiEndpointsProvider;

    private final Provider<NewsSr1Mapper> apiMapperProvider;

    public NewsSr1ModuleFactory(Provider<NewsSr1DataSource> retrofitProvider,
                                Provider<NewsSr1DataSource> apiEndpointsProvider,
                                Provider<NewsSr1Mapper> apiMapperProvider) {
        this.retrofitProvider = retrofitProvider;
        this.apiEndpointsProvider = apiEndpointsProvider;
        this.apiMapperProvider = apiMapperProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public NewsSr1Repository provideInstance() {
        // Both data sources share a type, so swapping the first two arguments would still compile.
        return provide(retrofitProvider.get(), apiEndpointsProvider.get(), apiMapperProvider.get());
    }

    public static NewsSr1ModuleFactory create(Provider<NewsSr1DataSource> retrofitProvider,
                                              Provider<NewsSr1DataSource> apiEndpointsProvider, Provider<NewsSr1Mapper> apiMapperProvider) {
        return new NewsSr1ModuleFactory(retrofitProvider, apiEndpointsProvider, apiMapperProvider);
    }

    public static NewsSr1Repository provide(NewsSr1DataSource retrofit,
                                          NewsSr1DataSource apiEndpoints, NewsSr1Mapper apiMapper) {
        return ProvisionChecks.checkProvided(NewsSr1Module.INSTANCE.provideRepository(retrofit, apiEndpoints,
                apiMapper));
    }
}
