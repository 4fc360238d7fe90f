/*
 * Keeps the state for a paged chart screen: the selected filter key, the state of the latest chart
 * load, and a paging flow whose source calls back into fetchChart. selectFilter changes the filter
 * and pushes its key into the key flow, which in turn drives selectedType. Each fetchChart call
 * loads a page through viewStateProvider for the current key and records Success or Error in
 * uiState. onPause resets both state flows to null.
 */
package com.norvitix.android.ui.activity.home.chart.rank

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norvitix.android.network.models.ChartSR1Model
import com.norvitix.android.network.services.HomeChartService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import unnamed.ChartDataSource
import unnamed.ChartFilterContract
import unnamed.ChartFilterList
import unnamed.ChartPagingSource
import unnamed.HomeChartRepository
import unnamed.HomeRankFilterItem
import unnamed.ViewStateProvider

/**
 * Both collaborators are nullable; with a null filterConfig every fetch returns null and the key
 * flows stay null.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeExploreViewModel(
    application: Application,
    homeChartService: HomeChartService,
    flagCollectionId: Int,
    val viewStateProvider: ViewStateProvider<out Parcelable>? =
        HomeChartRepository(homeChartService, Dispatchers.IO, flagCollectionId),
    val filterConfig: ChartFilterContract? = ChartFilterList(application.applicationContext)
) : AndroidViewModel(application), DefaultLifecycleObserver, ChartDataSource {

    private val mutableQueryParamsState = MutableStateFlow<String?>(filterConfig?.selectedKey)
    val listKey: StateFlow<String?> = mutableQueryParamsState.asStateFlow()

    /**
     * The emitted key is ignored; each new distinct key re-reads the first selected item's id from
     * filterConfig, so reselecting the same key does not recompute it.
     */
    val selectedType: StateFlow<Int?> = mutableQueryParamsState.mapLatest {
        filterConfig?.selectedItems?.first()?.id
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Starts as Loading; it is null only after onPause and until the next fetch.
     */
    private val mutableRankState = MutableStateFlow<UiState?>(UiState.Loading)
    val uiState: StateFlow<UiState?> = mutableRankState.asStateFlow()

    /**
     * No replay, so dates emitted while nothing collects are lost.
     */
    val issueDate = MutableSharedFlow<String>()

    sealed class UiState {

        object Loading : UiState()

        data class Error(val message: Int?) : UiState()

        data class Success(
            val queryParams: String,
            val data: Parcelable,
        ) : UiState()

    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        mutableQueryParamsState.value = null
        mutableRankState.value = null
    }

    fun getPagingFlow(): Flow<PagingData<ChartSR1Model.ChartSR1ItemModel>> {
        // Each call builds a new Pager: pages of 30, a first load of 1 item, and prefetch 2 items
        // before the end; cachedIn keeps the loaded pages for the life of viewModelScope.
        return Pager(
            config = PagingConfig(30, prefetchDistance = 2, initialLoadSize = 1),
            initialKey = null,
            pagingSourceFactory = {
                ChartPagingSource(this)
            }
        ).flow.cachedIn(viewModelScope)
    }

    override suspend fun fetchChart(page: Int): ChartSR1Model? {
        // Every fetch starts from Loading; with no query params it stays Loading and returns null.
        mutableRankState.value = UiState.Loading
        val queryParams = filterConfig?.selectedKey ?: return null
        val data = viewStateProvider?.loadData(queryParams, page)
        if (data != null) {
            mutableRankState.value = UiState.Success(
                queryParams, data
            )
        } else {
            // The error message is whatever status the provider last held, possibly null.
            mutableRankState.value = UiState.Error(viewStateProvider?.status?.value)
        }
        // Any Parcelable counts as Success, but the pager receives data only when it is a
        // ChartSR1Model.
        return data as? ChartSR1Model
    }

    override fun updateDate(queryParams: String?) {
       viewModelScope.launch {
           if (queryParams != null) {
               issueDate.emit(queryParams)
           }
       }
    }

    fun selectFilter(item: HomeRankFilterItem) {
        filterConfig?.select(item.query)
        mutableQueryParamsState.value = filterConfig?.selectedKey
    }

    /**
     * Reloads page 0 into uiState only; the result is discarded and the pager is not invalidated.
     */
    suspend fun refresh() {
        fetchChart(0)
    }

}
