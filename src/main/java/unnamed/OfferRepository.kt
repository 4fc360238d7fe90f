/*
 * Declares the offer search operations: two option lists exposed as StateFlows, a refreshing
 * switch, two ways to fetch offers, and two per-coupon flows of Boolean results.
 */
package unnamed

import androidx.paging.PagingData
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** The offer search repository OfferSr1ViewModel reads (OfferPagingRepositoryImpl implements it). */
interface OfferRepository {
    /**
     * A StateFlow always holds a current value, so a new collector receives the latest option list
     * at once and then each replacement.
     */
    fun filterBarOptions(): StateFlow<List<FilterBarOptionModel>>

    fun hideAndSelectedOptions(): StateFlow<List<HideAndSelectedSearchOptionModel>>

    fun setRefreshing(value: Boolean)

    /**
     * This overload suspends and returns one page as a plain list, while the overload below
     * returns a paging stream.
     */
    suspend fun fetchOffers(params: Map<String, String>, page: Int, shouldBuild: Boolean): List<OfferModel>

    /**
     * hashProvider is passed as a function rather than a String, so the hash is read when the
     * implementation calls it, not when this flow is built. onFirstLoadEnd is a callback for the
     * end of the first load.
     */
    fun fetchOffers(
        params: Map<String, String>,
        regionId: Int,
        rows: Int,
        hashProvider: () -> String,
        refreshOnInit: Boolean,
        onFirstLoadEnd: () -> Unit
    ): Flow<PagingData<OfferModel>>

    /** Bookmarks the coupon (the bookmark switch turned on). */
    fun observeFlag(couponId: Int, regionId: Int): Flow<Boolean>

    /** Removes the coupon's bookmark. */
    fun observeStatus(couponId: Int, regionId: Int): Flow<Boolean>
}
