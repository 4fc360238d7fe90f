package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.ExploreSr2Request
import com.norvitix.android.network.models.PhotoListModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FontLoadingStrategy

/**
 * ViewModel for ReelPoiHost.
 *
 * @param reelIndex  Index passed to the more-reels API.
 * @param photo      PhotoModel for the current slide.
 * @param strategy   When it is [FontLoadingStrategy.VEWatermarkParam1], more reels are not loaded.
 * @param loadMode   More reels are loaded only when it is below 3; also used for the explore request.
 */
class ReelPoiHostViewModel(
    application: Application,
    val reelIndex: Int,
    val photo: PhotoModel,
    val strategy: FontLoadingStrategy?,
    val loadMode: Int
) : AndroidViewModel(application), DefaultLifecycleObserver {

    /** Emits [PhotoListModel] when the more-reels or explore API succeeds. */
    private val mutablePhotoList = MutableSharedFlow<PhotoListModel?>()
    /**
     * No replay buffer: lists emitted while nothing collects are dropped.
     */
    val photoList: SharedFlow<PhotoListModel?> = mutablePhotoList.asSharedFlow()

    /** Emits the fetched [PoiModel] for the current photo. */
    private val mutablePoiFlow = MutableSharedFlow<PoiModel>()
    /**
     * The flow is collected only while the LiveData has an active observer, so a POI emitted
     * outside that window is lost.
     */
    val poiLiveData: LiveData<PoiModel> = mutablePoiFlow.asLiveData()

    /**
     * Emits an error code whenever [loadPoi] fails.
     * -1 means an exception was thrown; otherwise the actual HTTP response code.
     */
    val errorCodes = MutableSharedFlow<Int>()

    val searchId: String by lazy { photo.searchId ?: "" }
    /**
     * Starts with the current photo's searchId and grows with every successful more-reels
     * response, so each later request sends all ids collected so far.
     */
    val searchIds by lazy { mutableListOf(searchId) }

    /** Flag set through [updateFlag]; null until first set. */
    private val mutableFlag = MutableStateFlow<Boolean?>(null)
    /**
     * A StateFlow skips a value equal to the current one, so setting the same flag twice notifies
     * collectors once.
     */
    val flag: StateFlow<Boolean?> = mutableFlag.asStateFlow()

    /**
     * Construction starts the network work: the POI is always requested, and more reels only when
     * loadMode is below 3.
     */
    init {
        loadPoi()
        if (loadMode < 3) {
            loadMoreReels()
        }
    }

    /**
     * 调用 [HomeChartService.getPoiMoreReels] 加载当前 POI 的更多相关 Reel，
     * 成功后发射到 [photoList]，页面可监听此 Flow 进行展示或处理。
     *
     * strategy == [FontLoadingStrategy.VEWatermarkParam1] 或 poiId <= 0 时直接返回，不调用此接口。
     */
    private fun loadMoreReels() {
        if (strategy?.layout == FontLoadingStrategy.Layout.Left) return
        val poiId = photo.poiId
        if (poiId <= 0) return
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val service =
                        RetrofitModule().createApiService(getApplication(), HomeChartService::class.java)
                    val response = service?.getPoiMoreReels(poiId, reelIndex, searchIds = searchIds)
                    if (response?.isSuccessful == true) {
                        mutablePhotoList.emit(response.body())
                        // The list is emitted first, then its ids are appended; toSet drops
                        // duplicates within this one response.
                        searchIds.addAll(
                            response.body()?.results?.map { it.searchId.orEmpty() }?.toSet().orEmpty()
                        )
                    }
                }
            } catch (e: Exception) {
                // Failures here are only logged and emit nothing on errorCodes.
                Log.d("error:${e.message}")
            }
        }
    }

    fun loadExplore(page: Int, requestCount: Int?) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val service =
                        RetrofitModule().createApiService(getApplication(), HomeChartService::class.java)
                    val response = service?.getExploreSr2(
                        ExploreSr2Request(
                            3 - loadMode,
                            page,
                            intArrayOf()
                        )
                    )
                    if (response?.isSuccessful == true) {
                        mutablePhotoList.emit(response.body())
                    }
                }
            } catch (e: Exception) {
                Log.d("error:${e.message}")
            }
        }
    }

    // ── Private helpers ──────────────────────────────────────────────────────

    /**
     * Fetches the [PoiModel] after a short delay and emits the result.
     */
    private fun loadPoi() {
        // photo.poiId > 0 found → use it; otherwise fall back to photo.poi.poiId (two-level fallback)
        val poiId = photo.poiId.takeIf { it > 0 } ?: photo.poi?.poiId ?: 0
        viewModelScope.launch {
            try {
                val poiModel = withContext(Dispatchers.IO) {
                    val apiService =
                        RetrofitModule().createApiService(getApplication(), HomeChartService::class.java)
                    // Every call waits 500 ms on the IO dispatcher before requesting.
                    delay(500)
                    val response = apiService?.getExplorePoiService(poiId)
                    // A null service gives a null response, which yields null and emits no error
                    // code.
                    if (response?.isSuccessful == true) response.body() else null.also {
                        // Emit the HTTP code of an unsuccessful response
                        response?.code()?.let { errorCodes.emit(it) }
                    }
                }
                // A successful response with a null body emits nothing on either flow.
                if (poiModel != null) {
                    mutablePoiFlow.emit(poiModel)
                }
            } catch (e: Exception) {
                Log.d("error:${e.message}")
                errorCodes.emit(-1)
            }
        }
    }

    fun updateFlag(contactView: Boolean) {
        // Launched outside viewModelScope, so it is not cancelled when the ViewModel is cleared.
        CoroutineScope(Dispatchers.IO).launch { mutableFlag.emit(contactView) }
    }

    fun onPageSelected(index: Int) {}

    // ── Factory ──────────────────────────────────────────────────────────────

    class Factory(
        val application: Application?,
        val reelIndex: Int,
        val photo: PhotoModel,
        val strategy: FontLoadingStrategy?,
        val loadMode: Int
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Builds only for a compatible class with a non-null application; any other case
            // throws.
            if (modelClass.isAssignableFrom(ReelPoiHostViewModel::class.java) && application != null) {
                return ReelPoiHostViewModel(application, reelIndex, photo, strategy, loadMode) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
