/*
 * Builds the district filter stream for injection. Each get() call resolves a FilterScaffold and
 * Resources from the two providers and passes them to provideDistrictFilters. That method asks the
 * normal filter module for the district filter flow and returns it through
 * ProvisionChecks.requireProvided.
 */
package unnamed;

import android.content.res.Resources;

import com.norvitix.android.ui.activity.search.data.model.SearchDistrictMetaDataModel;
import com.norvitix.android.ui.activity.search.data.model.SearchLandmarkMetaDataModel;
import com.norvitix.android.ui.activity.search.filter.di.NormalFilterModule;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

public final class CancelFutureOnCancel implements ProviderFactory {

    public DataStream<Map<SearchDistrictMetaDataModel, Map<DistrictCategory, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>>
    createDistrictFilters() {
        // Both providers are queried on every call, so whether the stream is shared depends on how
        // those providers are scoped.
        return provideDistrictFilters(scaffoldProvider.get(), resourcesProvider.get());
    }

    @Override
    public Object get() {
        return createDistrictFilters();
    }

    public CancelFutureOnCancel(Provider<FilterScaffold> scaffoldProvider, Provider<Resources> resourcesProvider) {
        this.scaffoldProvider = scaffoldProvider;
        this.resourcesProvider = resourcesProvider;
    }

    /**
     * Static factory matching the constructor, for callers that build factories by method.
     */
    public static CancelFutureOnCancel create(Provider<FilterScaffold> scaffoldProvider, Provider<Resources> resourcesProvider) {
        return new CancelFutureOnCancel(scaffoldProvider, resourcesProvider);
    }

    public static DataStream<Map<SearchDistrictMetaDataModel, Map<DistrictCategory, Map<SearchDistrictMetaDataModel, List<SearchLandmarkMetaDataModel>>>>> provideDistrictFilters(FilterScaffold scaffold, Resources resources) {
        return ProvisionChecks.requireProvided(
                NormalFilterModule.Companion.provideDistrictFilterFlow(scaffold, resources)
        );
    }
    private final Provider<FilterScaffold> scaffoldProvider;
    private final Provider<Resources> resourcesProvider;
}
