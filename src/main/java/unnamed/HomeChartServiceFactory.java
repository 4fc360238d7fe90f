/*
 * Supplies a HomeChartService that HomeExploreEatWhereModule.Companion builds from a Context and
 * an int chart type, reading each value from its provider on every get. create wraps the two
 * providers, and provideHomeChartService serves callers that already hold the values. Unlike the
 * factories around it, this one returns the module's result without a ProvisionChecks call.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.network.services.HomeChartService;
import com.norvitix.android.ui.activity.home.chart.eatwhere.di.HomeExploreEatWhereModule;

import javax.inject.Provider;

public final class HomeChartServiceFactory implements ValueFactory {
    private final Provider<Context> contextProvider;
    private final Provider<Integer> chartTypeProvider;

    @Override
    public Object get() {
        return getHomeChartService();
    }

    public HomeChartServiceFactory(Provider<Context> contextProvider, Provider<Integer> chartTypeProvider) {
        this.contextProvider = contextProvider;
        this.chartTypeProvider = chartTypeProvider;
    }

    public HomeChartService getHomeChartService() {
        // intValue unboxes the provider's Integer, so a null chart type throws
        // NullPointerException here.
        return provideHomeChartService(contextProvider.get(), chartTypeProvider.get().intValue());
    }

    public static HomeChartServiceFactory create(Provider<Context> contextProvider,
                                                 Provider<Integer> chartTypeProvider) {
        return new HomeChartServiceFactory(contextProvider, chartTypeProvider);
    }

    public static HomeChartService provideHomeChartService(Context context, int chartType) {
        return HomeExploreEatWhereModule.Companion.provideHomeChartService(context, chartType);
    }
}
