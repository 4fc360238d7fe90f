/*
 * Builds a NewsFilterDependency by pulling two NewsFilterService instances and an integer count
 * from providers and passing them to NewsFilterModule.INSTANCE.provideNewsFilter. The instance
 * methods resolve the providers again on every call. The static create overloads let callers
 * either wrap providers or build the dependency directly from values.
 */
package unnamed;

import com.norvitix.android.ui.activity.search.filter.di.NewsFilterModule;

import javax.inject.Provider;

public final class NewsFilterServiceFactory implements DependencyFactory  {
    private final Provider<NewsFilterService> first;
    private final Provider<NewsFilterService> second;
    private final Provider<Integer> count;

    @Override
    public Object get() {
        return create();
    }

    public NewsFilterServiceFactory(Provider<NewsFilterService> first,
                                    Provider<NewsFilterService> second,
                                    Provider<Integer> count) {
        this.first = first;
        this.second = second;
        this.count = count;
    }

    public NewsFilterDependency create() {
        // Unboxing count throws a NullPointerException if its provider returns null.
        return create(first.get(), second.get(), count.get().intValue());
    }

    public static NewsFilterServiceFactory create(Provider<NewsFilterService> provider,
                                                  Provider<NewsFilterService> provider1,
                                                  Provider<Integer> provider2) {
        return new NewsFilterServiceFactory(provider, provider1, provider2);
    }

    public static NewsFilterDependency create(NewsFilterService first,
                                              NewsFilterService second, int count) {
        // The module's result goes through ProvisionChecks.checkNotNull before it is returned.
        return ProvisionChecks.checkNotNull(NewsFilterModule.INSTANCE.provideNewsFilter(first, second, count));
    }
}
