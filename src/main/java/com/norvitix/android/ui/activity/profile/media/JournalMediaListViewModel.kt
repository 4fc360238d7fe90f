/*
 * Builds and holds the state of a paged media grid for one user's journal. Its screen parameters
 * sit in LiveData fields, and pagedMedia turns them into a Pager whose source receives a Retrofit
 * service, the photo list state, the empty-flag flow and the page-number LiveData. Each loaded
 * photo becomes a list item with a computed cell height and two click callbacks, which publish
 * into the photo and POI event flows. fetchMediaList is a separate suspend path that picks the
 * video or photo endpoint by mediaType. Parameters should be set before a source is created,
 * because each source reads them only once, when it is built.
 */
package com.norvitix.android.ui.activity.profile.media

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.map
import com.norvitix.android.network.models.MediaListResponse
import com.norvitix.android.network.models.PhotoModel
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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.CommonUtils
import unnamed.DisplayUtils
import unnamed.JournalMediaUIItem
import unnamed.MediaPagingSource

/**
 * AndroidViewModel for a user's journal media list: holds its filters and state
 * and exposes the photos/videos as paged data plus click events.
 */
class JournalMediaListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * LIMIT is exposed to Java as a static field through JvmField, and PAGE_SIZE is a compile-time
     * constant handed to each paging source.
     */
    companion object {
        @JvmField
        val LIMIT = 8
        const val PAGE_SIZE = 15
    }

    /**
     * Each field is read through .value at the moment of use, and a null falls back to a default
     * chosen separately in pagedMedia and in each fetch method.
     */
    val mediaFilter = MutableLiveData<String>()
    val userId = MutableLiveData<String>()
    val apiIndex = MutableLiveData<Int>()
    val spanStyles = MutableLiveData<Int>()
    val currencySymbol = MutableLiveData<String>()
    val cursor = MutableLiveData<String>()
    val mediaType = MutableLiveData<String>()

    // Shared flows
    private val mediaPeriodFlow = MutableSharedFlow<Boolean>()
    /**
     * The backing MutableSharedFlow has no replay, so a flag emitted while nothing collects is
     * lost; isEmpty collects it through asLiveData only while that LiveData is active.
     */
    val mediaPeriodEvents: SharedFlow<Boolean> = mediaPeriodFlow.asSharedFlow()
    // The paging source's empty flag (true: no media), as the binding's empty-state switch
    @get:JvmName("getIsEmpty")
    val isEmpty: LiveData<Boolean> = mediaPeriodEvents.asLiveData()

    val hasMore = MutableLiveData(false)
    val pageNumber = MutableLiveData<Int>()
    val refreshing = MutableLiveData(false)
    // Set by JournalMediaListFragment: loading state read by its layout, and the two entry arguments.
    val isLoading = MutableLiveData(false)
    val hasSsoUser = MutableLiveData(false)
    val fromDeeplink = MutableLiveData(false)
    // The layout's list switch (true hides the grid); no entry of this screen sets it yet.
    val hideList = MutableLiveData<Boolean>()

    // Internal state
    private val photoListState = MutableStateFlow<ArrayList<PhotoModel>>(arrayListOf())
    /**
     * A read-only view of the list that the paging source receives as photoListState, so all
     * writes go through that mutable state.
     */
    val photoList: StateFlow<List<PhotoModel>> = photoListState.asStateFlow()

    // Event flows
    private val photoSelected = MutableSharedFlow<PhotoModel>()
    /**
     * With no buffer, emit suspends until every current subscriber takes the value and returns at
     * once when there are none, so a click with no collector is dropped.
     */
    val photoSelectedEvents: SharedFlow<PhotoModel> = photoSelected.asSharedFlow()

    private val poiSelected = MutableSharedFlow<PoiModel>()
    val poiSelectedEvents: SharedFlow<PoiModel> = poiSelected.asSharedFlow()

    val scheduled = MutableLiveData<Boolean>()

    // Paged data flow
    fun pagedMedia(): Flow<PagingData<JournalMediaUIItem.JournalMediaListItem>> {
        // Being a lambda, each PagingSource built after an invalidation reads the current LiveData
        // values, so a change to filter, user or cursor applies only after the pager refreshes.
        // The fallback needs a signed-in SSO id, otherwise !! throws.
        val pagingSourceFactory: () -> PagingSource<Int, PhotoModel> = {
            MediaPagingSource(
                RetrofitModule().createApiService(
                    getApplication<Application>().applicationContext,
                    UserPrefService::class.java,
                    apiIndex.value ?: 0
                ),
                PAGE_SIZE,
                mediaFilter.value ?: "MyORAllVideo",
                userId.value ?: ProfileStore.getSsoUserId()!!,
                cursor.value,
                mediaType.value ?: "JOURNAL_VIDEO_TYPE",
                photoListState,
                mediaPeriodFlow,
                pageNumber
            )
        }

        // Loads ask for a page size of one and prefetch within two items of the end. cachedIn
        // keeps loaded pages in viewModelScope so a new collector reuses them, but the map after
        // it runs again for every collector.
        return Pager(
            config = PagingConfig(
                pageSize = 1,
                prefetchDistance = 2,
                initialLoadSize = 1
            ),
            pagingSourceFactory = pagingSourceFactory
        ).flow
            .cachedIn(viewModelScope)
            .map { pagingData ->
                pagingData.map { photo ->
                    val context = getApplication<Application>().applicationContext
                    // Calculate dynamic cell height based on aspect ratio
                    val itemPadding = 10
                    val spanCount = 2
                    val screenWidth = DisplayUtils.getScreenWidth(context)
                    // Subtracts three paddings and halves the rest for two columns. If the screen
                    // is 1080 and the padding call yields 30, availableWidth is 990 and cellWidth
                    // is 495; an 800x1200 photo then gets 495 * 1.5 = 742.5, truncated to 742.
                    val availableWidth = screenWidth - (CommonUtils.dispatch(arrayOf<Any>(context, itemPadding), -1099337556, 1099337559, 10) as Int) * 3
                    val cellWidth = availableWidth / spanCount
                    // The guard keeps a missing or zero dimension from producing an infinite or
                    // NaN ratio.
                    val aspectRatio = if (photo.width > 0 && photo.height > 0) {
                        photo.height.toFloat() / photo.width
                    } else {
                        1.0f // Default to square if aspect ratio unknown
                    }
                    val cellHeight = (cellWidth * aspectRatio).toInt()

                    JournalMediaUIItem.JournalMediaListItem(
                        currencySymbol.value ?: "HK$",
                        photo,
                        cellHeight,
                        {
                            // Because emit suspends, the click is relayed through a coroutine in
                            // viewModelScope, which is cancelled when the view model is cleared.
                            viewModelScope.launch { photoSelected.emit(photo) }
                        },
                        {
                            viewModelScope.launch {
                                // For a photo without a POI this click does nothing.
                                photo.poi?.let { poiSelected.emit(it) }
                            }
                        }
                    ).copy()
                }
            }
    }

    /**
     * Fetches a page of videos when the media type is the journal video type, otherwise a page of photos.
     */
    suspend fun fetchMediaList(page: Int, pageSize: Int): Response<MediaListResponse>? {
        // Any value other than the video type, null included, takes the photo path.
        return when (mediaType.value) {
            "JOURNAL_VIDEO_TYPE" -> fetchVideoList(page, pageSize)
            else -> fetchPhotoList(page, pageSize)
        }
    }

    // Load videos by filter and user id
    private suspend fun fetchVideoList(page: Int, pageSize: Int): Response<MediaListResponse>? {
        // Returns null without calling the API when no service is created, and callers must treat
        // that as no response.
        val service = RetrofitModule().createApiService(
            getApplication<Application>().applicationContext,
            UserPrefService::class.java,
            apiIndex.value ?: 0
        ) ?: return null

        val filter = mediaFilter.value ?: "0"
        val userId = this.userId.value ?: ProfileStore.getSsoUserId()!!

        // Unlike the photo request, no cursor is sent, so paging rests on page and pageSize alone.
        return service.getUserVideoList(filter, userId, page, pageSize)
    }

    // Load photos by filter and user id, passing the current cursor
    suspend fun fetchPhotoList(page: Int, pageSize: Int): Response<MediaListResponse>? {
        val service = RetrofitModule().createApiService(
            getApplication<Application>().applicationContext,
            UserPrefService::class.java,
            apiIndex.value ?: 0
        ) ?: return null

        val filter = mediaFilter.value ?: "0"
        val userId = this.userId.value ?: ProfileStore.getSsoUserId()!!
        // A null cursor is passed through unchanged.
        val cursor = this.cursor.value

        return service.getUserPhotoList(filter, userId, cursor, page, pageSize)
    }

}
