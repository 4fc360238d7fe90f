/*
 * Holds the filter inputs and the paging pipeline for a photo list of POIs. Callers set the
 * LiveData inputs before collecting pagedPhotos, because the source factory reads them only when
 * it builds a PoiPagingSource. The paging source is handed refreshEvents, pageNumber and
 * mutablePois, so isNoResult, pageNumber, poiAt and findPoi all reflect what that source writes.
 * Each source gets a fresh Retrofit service built for the current countryId.
 */
package com.norvitix.android.ui.activity.profile.media.photo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.UserPrefService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.PoiPagingSource

class JournalRestaurantPhotoListViewModel(application: Application) : AndroidViewModel(application) {

    val entryPoint = MutableLiveData<String>()
    val userId = MutableLiveData<String>()
    val countryId = MutableLiveData<Int>()
    val cityId = MutableLiveData<Int>()
    val isSelfView = MutableLiveData<Boolean>()
    /** The layout's name: the fragment sets isSelfView true when it shows another user's photos (sso_user_id given), where the action button is hidden. */
    val isActionButtonHidden: MutableLiveData<Boolean>
        get() = isSelfView
    val totalCount = MutableLiveData<Int>()
    val pageNumber = MutableLiveData<Int>()
    /**
     * This has no replay buffer, so a value emitted while nothing collects it, such as before
     * isNoResult is observed, is dropped.
     */
    private val refreshEvents = MutableSharedFlow<Boolean>()
    val refreshFlow = refreshEvents.asSharedFlow()
    // The paging source emits (first page && empty) here: the no-result layout's flag.
    val isNoResult: LiveData<Boolean> = refreshFlow.asLiveData()
    val isRefreshing = MutableLiveData(false)

    companion object {
        const val SOURCE_ID = 15
    }

    /**
     * Starts as an empty list and is shared with each paging source, so poiAt returns null until
     * the source stores loaded POIs here.
     */
    private val mutablePois = MutableStateFlow(arrayListOf<PoiModel>())
    val pois: StateFlow<ArrayList<PoiModel>> = mutablePois.asStateFlow()
    val hasMore = MutableLiveData<Boolean>()

    // The POI at a list position (the tag of a row), null outside the list.
    fun poiAt(index: Int): PoiModel? = pois.value.getOrNull(index)

    // When several entries share the id, the last one is returned.
    fun findPoi(poiId: Int): PoiModel? {
        return pois.value.lastOrNull { it.poiId == poiId }
    }

    fun pagedPhotos(): Flow<PagingData<PoiModel>> {
        // Every load asks for a single item, and the next load starts once the user is within two
        // items of the end. For example, as soon as item 1 of 1 is shown, page 2 is requested.
        val pagingConfig = PagingConfig(
            pageSize = 1,
            prefetchDistance = 2,
            initialLoadSize = 1
        )
        // Each call builds a new Pager, so callers should collect it once. cachedIn keeps loaded
        // pages across configuration changes. A null countryId becomes 0. A null userId falls back
        // to the stored SSO id, and !! throws if both are null.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = {
                PoiPagingSource(
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        UserPrefService::class.java,
                        countryId.value ?: 0
                    ),
                    SOURCE_ID,
                    entryPoint.value,
                    (userId.value ?: ProfileStore.getSsoUserId())!!,
                    refreshEvents,
                    pageNumber,
                    mutablePois
                )
            }
        ).flow.cachedIn(viewModelScope)
    }
}
