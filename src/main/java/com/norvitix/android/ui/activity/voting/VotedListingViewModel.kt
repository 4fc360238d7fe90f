/*
 * Provides a paged list of PoiModel items for one region, loaded by VotePagingSource through a
 * VoteService. The region id and voting flag come from the saved state. The keyword LiveData and
 * the refresh flow are passed to every paging source the factory builds, so each source gets the
 * same objects this view model holds. Each loaded PoiModel is wrapped in a listing item before it
 * reaches the UI.
 */
package com.norvitix.android.ui.activity.voting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.VoteService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import unnamed.VotePagingSource
import unnamed.VotingUiModel

class VotedListingViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle
) : AndroidViewModel(application) {
    companion object {
        const val PAGE_LIMIT = 20
    }

    /**
     * If the argument is missing, this falls back to 0, and that 0 is still passed to
     * RegionManager for the country id and to the paging source.
     */
    val regionId = savedStateHandle.get<Int>("regionId") ?: 0
    val isVotingInProgress = savedStateHandle.get<Boolean>("isVotingInProgress") ?: false

    /**
     * This is private, so only this class can set it, and the same instance goes to each paging
     * source.
     */
    private val keywordLiveData = MutableLiveData<String?>()
    val noResult: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * The same flow instance is handed to each VotePagingSource, and authChanges exposes it
     * read-only.
     */
    private val refreshMutableFlow = MutableSharedFlow<Boolean>()
    val authChanges = refreshMutableFlow.asSharedFlow()

    private val poiMutableFlow = MutableSharedFlow<PoiModel>()
    val poiSelections = poiMutableFlow.asSharedFlow()

    /**
     * Because this is lazy, one Pager exists per view model instance no matter how many collectors
     * there are.
     */
    val pagingData: Flow<PagingData<VotingUiModel.VotingItemUi>> by lazy {
        // Pager calls this factory for every new generation, for example after an invalidation, so
        // each call builds a new Retrofit service and a new source.
        val pagingSourceFactory: () -> PagingSource<Int, PoiModel> = {
            val service = RetrofitModule().createApiService<VoteService>(
                getApplication<Application>().applicationContext,
                VoteService::class.java,
                RegionManager.getInstance(getApplication<Application>().applicationContext)
                    .getCountryId(regionId)
            )
            VotePagingSource(
                service,
                15,
                regionId,
                keywordLiveData,
                refreshMutableFlow
            )
        }

        // The Pager is built once. cachedIn keeps its loaded pages in viewModelScope, so
        // collecting the returned flow again, such as after a configuration change, does not
        // reload them.
        Pager(
            PagingConfig(
                pageSize = 1,
                prefetchDistance = 2,
                initialLoadSize = 1,
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
            .cachedIn(viewModelScope)
            .map {
                // This mapping comes after cachedIn, so it runs again for each collector; every
                // item gets true and two no-op callbacks.
                it.map { poiModel ->
                    VotingUiModel.VotingSr1ListingItemUi(
                        poiModel,
                        true,
                        {},
                        {}
                    )
                }
            }
    }
}
