/*
 * Builds HomeExploreViewModel instances for one chart and picks the data source and filter list by
 * rank type. The repository is created on the first create call, runs on Dispatchers.IO, and is
 * shared by every view model this factory makes. The filter list is built when the factory is
 * constructed.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreHostFragment
import com.norvitix.android.ui.activity.home.chart.rank.HomeExploreViewModel
import kotlinx.coroutines.Dispatchers

class RankViewModelFactory(
    private val application: Application,
    private val service: HomeChartService,
    private val chartId: Int,
    private val rankType: HomeExploreHostFragment.Companion.RankType?,
    preSelectFilter: Int
) : ViewModelProvider.Factory {

    private val pageState by lazy {
        // EatWhere and Rank get different repository types. A null rankType gives no repository,
        // and the view model receives null.
        when (rankType) {
            HomeExploreHostFragment.Companion.RankType.EatWhere -> ExploreEatWhereRepository(
                service,
                Dispatchers.IO,
                chartId
            )
            HomeExploreHostFragment.Companion.RankType.Rank -> HomeChartRepository(
                service,
                Dispatchers.IO,
                chartId
            )
            null -> null
        }
    }

    // Only the ranking chart offers a filter list
    private val filterContract = if (rankType == HomeExploreHostFragment.Companion.RankType.Rank) {
        ChartFilterList(application.applicationContext, preSelectFilter)
    } else {
        null
    }

    /**
     * modelClass is not checked, so any requested class gets a HomeExploreViewModel cast unchecked
     * to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeExploreViewModel(
            application,
            service,
            chartId,
            pageState,
            filterContract
        ) as T
    }

}
