/*
 * Supplies a StopwatchBuilder on each get call by fetching a StopwatchDependency from the held
 * provider and passing it to QuickSearchModule. Nothing is cached, so every call goes to the
 * provider and the module again. The static overload lets callers that already hold a dependency
 * skip the provider.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.quicksearch.di.QuickSearchModule;

import javax.inject.Provider;

public final class StopwatchBuilderFactory
implements ProviderFactory {
    private final Provider<StopwatchDependency> guideProvider;

    public StopwatchBuilderFactory(Provider<StopwatchDependency> provider) {
        this.guideProvider = provider;
    }

    public StopwatchBuilder provideStopwatchBuilder() {
        return StopwatchBuilderFactory.provideStopwatchBuilder(this.guideProvider.get());
    }

    public static StopwatchBuilderFactory create(Provider<StopwatchDependency> provider) {
        return new StopwatchBuilderFactory(provider);
    }

    public static StopwatchBuilder provideStopwatchBuilder(StopwatchDependency dependency) {
        return ProvisionChecks.requireProvided(QuickSearchModule.INSTANCE.provideStopwatchBuilder(dependency));
    }

    @Override
    public Object get() {
        return this.provideStopwatchBuilder();
    }
}
