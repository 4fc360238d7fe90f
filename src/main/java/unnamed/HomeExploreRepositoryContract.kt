/*
 * Declares what a home explore repository offers: observable search and filter options, a paged
 * POI stream, and one-shot POI loads. A loading flag can also be set.
 */
package unnamed

import androidx.paging.PagingData
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PoiLightModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

interface HomeExploreRepositoryContract {
    val searchOptions: StateFlow<List<HideAndSelectedSearchOptionModel>?>
    val filterOptions: StateFlow<List<FilterBarOptionModel>?>
    /**
     * pageToken is a supplier rather than a value, so a fresh token can be read for each page
     * load. Errors go to onError and completion to onComplete instead of ending the returned flow.
     */
    fun getPagingPois(
            strategy: Map<String, String>,
            startPoint: Int,
            rows: Int,
            isPhoto: Boolean,
            isPhoto2: Boolean,
            pageToken: () -> String,
            version: Int,
            forceFirst: Boolean,
            onError: MutableSharedFlow<Throwable>,
            onComplete: () -> Unit
    ): Flow<PagingData<PoiLightModel>>

    /**
     * Both loaders return nullable lists, so callers must handle null separately from an empty
     * list.
     */
    suspend fun getPois(
        forceFirst: Boolean
    ): List<PoiLightModel>?
    suspend fun getPoisPage(startPoint: Int, rows: Int): List<PoiLightModel>?
    fun setLoading(loading: Boolean)
}
