/*
 * Holds the state of the offers list screen. It reads its navigation arguments from
 * SavedStateHandle and keeps the current search keys in a state flow. SearchKeyFlow turns those
 * keys into a query map, and flatMapLatest restarts repository paging for each new map, so only
 * the latest query's pages arrive. Until syncSearchKeys or updateSearchKeys sets keys, offerPages
 * emits null. Row clicks and switch toggles come back from PagingFlowCollector and
 * AnimationSwitchListener through the internal mutable shared flows, which are exposed read-only.
 */
package com.norvitix.android.ui.activity.offers.offersr1.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norvitix.android.network.models.FilterBarOptionModel
import com.norvitix.android.network.models.HideAndSelectedSearchOptionModel
import com.norvitix.android.ui.activity.map.AnimationSwitch
import com.norvitix.android.ui.activity.offers.offersr1.data.model.OfferModel
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo
import com.belritec.util.Log
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.OfferRepository
import unnamed.OfferSr1UiState
import unnamed.PagingConfigProvider
import unnamed.SearchKeyUtils
import unnamed.SharingPolicy

@OptIn(ExperimentalCoroutinesApi::class)
class OfferSr1ViewModel @Inject constructor(
    private val offerRepository: OfferRepository,
    private val pagingConfig: PagingConfigProvider,
    private val savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {

    // region Fields
    internal val appContext: Application = getApplication()

    /**
     * If the argument is missing, the region defaults to 0, and that value also seeds the default
     * search key.
     */
    internal val regionId: Int = savedStateHandle.get<Int>("regionId") ?: 0
    /**
     * This is a var so updateGaSource can change it. Paging reads it through a lambda, so each
     * read sees the current value.
     */
    private var gaSource: String = savedStateHandle.get<String>("GASource") ?: ""
    internal val isNewUser: Boolean = savedStateHandle.get<Boolean>("isNewUser") ?: false
    internal val isBizRegister: Boolean =
        savedStateHandle.get<Boolean>("isBizRegister") ?: false

    /**
     * Null means the keys are not loaded yet. SearchKeyMapCollector passes the null through, and
     * fetchOffers turns it into a single null page.
     */
    private val searchKeys = MutableStateFlow<List<SearchKeyInfo>?>(null)

    // Event:
    internal val _offerSelected = MutableSharedFlow<OfferModel>()
    val offerSelected: SharedFlow<OfferModel> = _offerSelected.asSharedFlow()

    /**
     * The Triple holds the offer, then isNewUser, then isBizRegister, in the order
     * PagingFlowCollector builds it.
     */
    internal val _offerStatus = MutableSharedFlow<Triple<OfferModel, Boolean, Boolean>>()
    val offerStatus: SharedFlow<Triple<OfferModel, Boolean, Boolean>> = _offerStatus.asSharedFlow()

    internal val _switchChanges = MutableSharedFlow<AnimationSwitch>()
    val switchChanges: SharedFlow<AnimationSwitch> = _switchChanges.asSharedFlow()

    private val filterBarOptions: StateFlow<List<FilterBarOptionModel>> =
        offerRepository.filterBarOptions()
    private val hideAndSelectedOptions: StateFlow<List<HideAndSelectedSearchOptionModel>> =
        offerRepository.hideAndSelectedOptions()
    /**
     * PagingFlowCollector writes this each time it inserts a divider, so it holds the header text
     * from the most recent one.
     */
    private var _emptyMessage: String = ""
    val emptyMessage: String
        get() = _emptyMessage

    /**
     * The value is null until the combined filter sources first emit under the sharing policy;
     * after that it is always the latest pair.
     */
    val combinedFilters: StateFlow<Pair<List<FilterBarOptionModel>, List<HideAndSelectedSearchOptionModel>>?> =
        filterBarOptions.combine(
            hideAndSelectedOptions
        ) { filterBar, filters ->
            filterBar to filters
        }.stateIn(
            scope = viewModelScope,
            started = SharingPolicy.defaultSharing(),
            initialValue = null
        )


    //region Paging
    val offerPages: Flow<PagingData<OfferSr1UiState>?> = SearchKeyFlow(searchKeys)
        .flatMapLatest { paramKey ->
            paramKey.fetchOffers()
        }
    // endregion Paging
    // endregion Fields

    val savedState: SavedStateHandle
        get() = savedStateHandle

    // region Pre-Paging
    fun updateGaSource(ga: String) {
        gaSource = ga
    }

    /**
     * Restores the saved search keys. When none are saved or the list is empty, it builds one
     * "regionId" key from the current region, for example the value "5" for region 5.
     */
    fun syncSearchKeys() {
        val retrieved = savedStateHandle.get<List<SearchKeyInfo>>("searchKey")
        updateSearchKeys(
            if (retrieved.isNullOrEmpty()) SearchKeyUtils.putSearchKey(
                ArrayList(),
                "regionId",
                regionId.toString(),
                true,
                ""
            )
            else retrieved
        )
    }

    fun updateEmptyMessage(message: String) {
        _emptyMessage = message
    }

    /**
     * After this call, isGuest returns false, so switch toggles start repository observations
     * instead of emitting events.
     */
    fun clearGuest() {
        savedStateHandle["EXTRA_IS_GUEST"] = false
    }

    /**
     * A missing flag counts as not a guest.
     */
    internal fun isGuest(): Boolean =
        savedStateHandle.get<Boolean>("EXTRA_IS_GUEST") ?: false

    /**
     * Setting the state flow re-runs the query mapping and restarts paging. A list equal to the
     * current value is not re-emitted.
     */
    fun updateSearchKeys(param: List<SearchKeyInfo>) {
        Log.d("OfferSr1", "updateSearchKey: $param")
        searchKeys.value = param
    }

    /**
     * The collected values are ignored. The collection runs in viewModelScope until the flow ends
     * or the view model is cleared, and each call starts another collection.
     */
    fun observeFlag(couponId: Int, regionId: Int) {
        viewModelScope.launch {
            offerRepository.observeFlag(couponId, regionId).collectLatest { }
        }
    }

    fun observeStatus(couponId: Int, regionId: Int) {
        viewModelScope.launch {
            offerRepository.observeStatus(couponId, regionId).collectLatest { }
        }
    }
    // endregion Pre-Paging

    // region: Paging

    private fun Map<String, String>?.fetchOffers(): Flow<PagingData<OfferSr1UiState>?> {
        // A single null lets collectors of offerPages tell that no query is set yet.
        if (this == null) return flow { emit(null) }
        // cachedIn keeps the loaded pages in viewModelScope, so collecting again reuses them
        // instead of fetching anew.
        return OfferPagingFlow(
            offerRepository.fetchOffers(
                this,
                regionId,
                PAGE_SIZE,
                { gaSource },
                pagingConfig.config(),
                {
                    // This callback waits 200 ms before clearing the repository's refreshing flag.
                    viewModelScope.launch {
                        delay(200)
                        offerRepository.setRefreshing(false)
                    }
                }
            ),
            this@OfferSr1ViewModel
        ).cachedIn(viewModelScope)
    }
    // endregion: Paging

    companion object {
        // region Constant
        private const val PAGE_SIZE: Int = 20
        // endregion
    }

}
