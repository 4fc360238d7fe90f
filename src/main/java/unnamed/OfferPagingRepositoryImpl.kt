package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Implementation of [OfferPagingRepository] that:
 * 1. Keeps in-memory state for filter options and search options.
 * 2. Normalises request parameters into a hash string.
 * 3. Builds every Pager with an [OfferRemoteMediator].
 * 4. Saves search responses via [OfferService.saveOffers].
 * 5. Delegates paging-source creation and background preparation to
 *    [OfferService].
 * 6. Enriches [OfferModel]s with BookingMenu door-photos, POIs and door-photos.
 */
class OfferPagingRepositoryImpl(
    private val offerApi         : OfferSr1DataSource,
    private val searchApi        : OfferSr1DataSource,
    private val listenerProvider : OfferSearchListener
) : OfferRepository {

    // ── State ────────────────────────────────────────────────────────────
    private val _filterOptions = MutableStateFlow<List<FilterBarOptionModel>>(emptyList())
    override fun filterBarOptions(): StateFlow<List<FilterBarOptionModel>> =
        _filterOptions.asStateFlow()

    private val _searchOptions =
        MutableStateFlow<List<HideAndSelectedSearchOptionModel>>(emptyList())
    override fun hideAndSelectedOptions(): StateFlow<List<HideAndSelectedSearchOptionModel>> =
        _searchOptions.asStateFlow()

    private val _isFiltersReady = MutableStateFlow(false)
    /**
     * This flag is shared with every OfferRemoteMediator built here.
     */
    override fun setRefreshing(value: Boolean) { _isFiltersReady.value = value }

    // ── Normalisation & hashing ──────────────────────────────────────────

    /**
     * Normalise the request parameter map:
     *  - drops the startAt and rows keys
     *  - sorts keys
     *  - lowercases keys and values
     */
    private fun normalize(params: Map<String, String>): Map<String, String> =
        params
            .filterKeys { !it.equals("startAt", true) && !it.equals("rows", true) }
            .toSortedMap()
            .mapKeys { it.key.lowercase() }
            .mapValues { it.value.lowercase() }

    /**
     * Build the hash string for a normalised parameter map, leaving out
     * the `geo` key.
     */
    private fun hashOf(normalized: Map<String, String>): String =
        normalized
            .filterKeys { !it.equals("geo", true) }
            .toString()

    /** Extract the "parent" entity id used to fetch POIs and door-photos. */
    private fun OfferModel.parentId(): Int =
        if (couponId > 0) couponId else bookingMenuId

    // ── Enrichment ───────────────────────────────────────────────────────

    /**
     * Assign indexes, region, hash and parent ids to all models from a
     * network response before they are saved via [OfferService.saveOffers].
     */
    private fun applyIndexes(offers: List<OfferModel>, region: Int, hash: String) {
        offers.forEachIndexed { offerIdx, offer ->
            offer.bookingMenuId = offer.bookingMenuDetail?.bookingMenuId ?: 0
            offer.indexInResponse = offerIdx
            offer.hash = hash
            offer.pois?.forEachIndexed { i, poi ->
                poi.indexInResponse = i
                poi.requestRegionId = region
                poi.hash = hash
                poi.parentId = offer.parentId()
            }
            offer.doorPhotos?.forEachIndexed { i, photo ->
                photo.indexInResponse = i
                photo.requestRegionId = region
                photo.hash = hash
                photo.parentId = offer.parentId()
            }
            // Booking-menu door photos are used only when the offer has none of its own. The
            // converted photos copy just urls and url.
            if (offer.doorPhotos.isNullOrEmpty()) {
                offer.bookingMenuDetail?.doorPhotos?.let { raw ->
                    val converted = raw.map { model ->
                        PhotoModel().apply { urls = model.urls; url = model.url }
                    }
                    converted.forEachIndexed { i, photo ->
                        photo.indexInResponse = i
                        photo.requestRegionId = region
                        photo.hash = hash
                        photo.parentId = offer.parentId()
                    }
                    offer.doorPhotos = converted
                }
            }
            // Every offer from a built response is marked related before it is saved.
            offer.isRelated = true
        }
    }

    /** Fetch and attach BookingMenu door-photos, POIs and door-photos for one offer. */
    private suspend fun enrich(offer: OfferModel, region: Int, hash: String): OfferModel {
        // The detail stays null when the offer has none. Otherwise its price badges are re-read
        // by its bookingMenuId.
        val detail = offer.bookingMenuDetail?.copy(
            menuPriceBadges = offerApi.getOfferBadges(region, hash, offer.bookingMenuDetail!!.bookingMenuId)
        )
        val id = offer.parentId()
        return offer.copy(
            bookingMenuDetail = detail,
            pois               = offerApi.getPoiLights(region, hash, id),
            doorPhotos         = offerApi.getPhotos(region, hash, id)
        )
    }

    // ── One-shot API ─────────────────────────────────────────────────────

    @ExperimentalPagingApi
    override suspend fun fetchOffers(
        params      : Map<String, String>,
        page   : Int,
        shouldBuild  : Boolean
    ): List<OfferModel> {
        val normalized = normalize(params)
        // The hash ignores paging keys ("startAt", "rows") and "geo", so every page of one query
        // shares a hash. For example, {Region=HK, rows=20, geo=x} normalises to {region=hk, geo=x}
        // and hashes to "{region=hk}".
        val hash       = hashOf(normalized)

        // When shouldBuild is false, nothing is fetched from searchApi and only data already saved
        // under this hash is read.
        if (shouldBuild) {
            searchApi.getOffers(normalized, page, hash)?.let { raw ->
                applyIndexes(raw, page, hash)
                offerApi.insertOffer(raw)
            }
        }
        val raw = offerApi.getOffers(params, page, hash) ?: emptyList()
        // Offers are enriched one at a time, with two or three fetches each.
        return raw.map { enrich(it, page, hash) }
    }

    // ── Paging API ───────────────────────────────────────────────────────

    private suspend fun groupFilters(region: Int, hash: String): List<FilterBarOptionModel> {
        val all = offerApi.getFilterOptions(region, hash)
        // Top-level filters have an empty parentType. Children are matched by parentType equal to
        // a parent's filterId. A child whose parentType matches no parent is dropped.
        return all.filter { it.parentType.isEmpty() }
            .map { parent -> parent.copy(options = all.filter { it.parentType == parent.filterId }.toMutableList()) }
    }

    @ExperimentalPagingApi
    override fun fetchOffers(
        params: Map<String, String>,
        page              : Int,
        builtTime        : Int,
        locationProvider    : () -> String,
        requestLocationEnabled          : Boolean,
        onTracking         : () -> Unit
    ): Flow<PagingData<OfferModel>> {
        val normalized = normalize(params)
        val hash       = hashOf(normalized)
        // Each load holds one offer, and loading starts when two or fewer unseen items remain.
        val config     = PagingConfig(pageSize = 1, prefetchDistance = 2, initialLoadSize = 1)

        val remoteMediator = OfferSr1RemoteMediator(
            offerApi,
            searchApi,
            _filterOptions,
            _searchOptions,
            _isFiltersReady,
            normalized,
            page,
            builtTime,
            locationProvider,
            listenerProvider,
            requestLocationEnabled,
            onTracking
        )

        val pagingSourceFactory: () -> PagingSource<Int, OfferModel> = {
            if (!requestLocationEnabled) {
                // This factory runs on every invalidation, so the options are refreshed each time.
                // Both fetches run on a background dispatcher without holding the calling thread.
                // When requestLocationEnabled is true, the options are left as they are.
                CoroutineScope(Dispatchers.IO).launch {
                    val filters = groupFilters(page, hash)
                    _filterOptions.update { filters }
                    val options = offerApi.getSearchOptions(page, hash)
                    _searchOptions.update { options }
                }
            }
            offerApi.getPagingSource(page, hash)!!
        }

        // Enrichment runs on each item as it is collected. apiEntryPoint is carried over from the
        // item as loaded.
        return Pager(
            config = config,
            remoteMediator = remoteMediator,
            pagingSourceFactory = pagingSourceFactory
        ).flow.map { pagingData ->
            pagingData.map { offer ->
                enrich(offer, page, hash).also { it.apiEntryPoint = offer.apiEntryPoint }
            }
        }
    }

    // ── Background preparation ───────────────────────────────────────────

    override fun observeFlag(page: Int, isDeals: Int): Flow<Boolean> =
        flow {
            // Each flow emits exactly one value. searchApi's result gates the step, while
            // offerApi's result is ignored and true follows once it returns.
            if (!searchApi.deleteOfferByCategory(isDeals, page)) {
                emit(false)
                return@flow
            }
            offerApi.deleteOfferByCategory(isDeals, page)
            emit(true)
        }

    override fun observeStatus(page: Int, isDeals: Int): Flow<Boolean> =
        flow {
            if (!searchApi.replaceOffersTransaction(isDeals, page)) {
                emit(false)
                return@flow
            }
            offerApi.replaceOffersTransaction(isDeals, page)
            emit(true)
        }
}
