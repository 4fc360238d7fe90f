/*
 * Declares the offer feed contract: a paged stream of offers, two StateFlow lists of filter-bar
 * and search options, bookmark add and remove that each report a Boolean through a Flow, and a
 * one-shot suspend lookup of related offers.
 */
package unnamed

import androidx.paging.PagingData

import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface OfferFeedRepository {
    /**
     * The page token comes from a lambda rather than a fixed String, so callers hand over a way to
     * obtain it. Errors are reported through the separate onError callback, not through the
     * returned flow.
     */
    fun getOfferPagingFlow(
        data: Map<String, String>,
        pageSize: Int,
        apiEntryPoint: Int,
        pageTokenProvider: () -> String,
        isDetail: Boolean,
        onError: () -> Unit
    ): Flow<PagingData<OfferModel>>

    fun setIsDetail(isDetail: Boolean)

    fun getFilterBarOptions(): StateFlow<List<FilterBarOptionModel>>

    fun getHideAndSelectedSearchOptions(): StateFlow<List<HideAndSelectedSearchOptionModel>>

    fun addBookmark(poiId: Int, contentId: Int): Flow<Boolean>

    fun removeBookmark(poiId: Int, contentId: Int): Flow<Boolean>

    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun getRelatedOffers(
        filterMap: Map<String, String>,
        poiId: Int,
        isGift: Boolean
    ): List<OfferModel>?
}
