/*
 * Holds the state behind a reel screen: one shared flow of photo lists, fed either by an explore
 * network request or by a repository, plus a mute flag and several UI LiveData flags. The mute
 * flag lives in a state flow that is also exposed as LiveData, and toggling it copies the new
 * value into ReelActivity.isMuted. Each explore request sends every id scheduled so far, and the
 * photo ids it returns are added to that set, so the set only grows while the view model lives.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.ExploreSr2Request
import com.norvitix.android.network.models.PhotoListModel
import com.norvitix.android.network.services.HomeChartService
import com.norvitix.android.network.services.module.RetrofitModule
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import unnamed.FontLoadingStrategy
import unnamed.PhotoListener

class ReelViewModel(app: Application) : AndroidViewModel(app) {
    private var strategy: FontLoadingStrategy? = null

    private val photoEvents = MutableSharedFlow<PhotoListModel?>()
    val photoListFlow: SharedFlow<PhotoListModel?> = photoEvents.asSharedFlow()

    /**
     * Concurrent set because ids are added both from the caller's thread and from the IO
     * dispatcher inside loadExplore; duplicate ids are ignored.
     */
    private val scheduledIds: MutableSet<Int> = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())

    // Audio manager lazy getter
    private val audioManagerLazy = lazy { app.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val audioManager: AudioManager get() = audioManagerLazy.value

    // Shared mute state; seeded once as true when the ringer is not in normal mode
    private val initialEnabled: Boolean = if (ReelActivity.isMuted == null) {
        // Reads the ringer only when no shared value exists yet: silent or vibrate gives true,
        // normal gives false. Later instances reuse the stored value.
        ReelActivity.isMuted = audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL
        ReelActivity.isMuted!!
    } else {
        ReelActivity.isMuted!!
    }

    // Mute state flow
    private val _enabled = MutableStateFlow(initialEnabled)
    val enabledFlow: MutableStateFlow<Boolean> get() = _enabled
    val enabledLive: LiveData<Boolean> = _enabled.asLiveData()

    // When true, explore loading is skipped
    val loadBlockedLive = MutableLiveData(false)

    // UI flags
    val uiEnabledLive = MutableLiveData(true)
    val uiUpdatedLive = MutableLiveData<Boolean>(false)

    // Whether the page on screen plays a video; set when a page loads its photo and when selected.
    val hasVideoLive = MutableLiveData(false)

    fun setHasVideo(hasVideo: Boolean) {
        hasVideoLive.value = hasVideo
    }

    // Strategy accessors
    fun getStrategy(): FontLoadingStrategy? = strategy
    fun setStrategy(s: FontLoadingStrategy?) {
        strategy = s
    }

    fun applyStrategy(s: FontLoadingStrategy?) {
        strategy = s
    }

    /**
     * Returns false when the id was already scheduled.
     */
    fun addScheduled(newId: Int): Boolean = scheduledIds.add(newId)

    /** Explore endpoint (Directly invoke service API) */
    fun loadExplore(sourceId: Int, newId: Int?) {
        if (newId != null) addScheduled(newId)
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    val service = RetrofitModule().createApiService(
                        getApplication<Application>(),
                        HomeChartService::class.java
                    )
                    // A null service gives a null response, so nothing is emitted; the request
                    // carries a snapshot of the ids at this moment.
                    val resp = service?.getExploreSr2(
                        ExploreSr2Request(2, sourceId, scheduledIds.toIntArray())
                    )
                    if (resp?.isSuccessful == true) {
                        // The body may be null, so collectors must handle null. With no replay, a
                        // list emitted while no one collects is dropped.
                        photoEvents.emit(resp.body())
                        // Returned photo ids are added only after emitting, so the next request
                        // includes them.
                        val nextIds = resp.body()?.results?.map { it.photoId }?.toSet()
                        nextIds?.let { scheduledIds.addAll(it) }
                    }
                }
            } catch (e: Exception) {
                // Any failure is only logged; nothing is emitted and scheduled ids keep what was
                // added before.
                Log.d("error:${e.message}")
            }
        }
    }

    /** Loads explore only when loading isn't blocked and the strategy allows it */
    fun loadExploreIfNeeded(sourceId: Int) {
        // A null block flag counts as not blocked, and a null strategy never matches Left, so both
        // allow loading.
        if (loadBlockedLive.value != true && strategy?.layout != FontLoadingStrategy.Layout.Left) {
            loadExplore(sourceId, null)
        }
    }

    /** Loads photos from the given repository and publishes them */
    fun loadPhotos(repo: PhotoListener, routeId: Int) {
        viewModelScope.launch {
            // Asks the repository for 15 photos and sends them through the same flow as explore
            // results, so collectors cannot tell the source apart.
            val list = repo.loadPhotos(routeId, 15)
            photoEvents.emit(PhotoListModel(list))
        }
    }

    /** Emits a new mute state */
    fun emitEnabled(enabled: Boolean) {
        // Runs on a scope not tied to the view model, and leaves ReelActivity.isMuted unchanged,
        // unlike toggleEnabled.
        CoroutineScope(Dispatchers.Default).launch {
            _enabled.emit(enabled)
        }
    }

    fun toggleEnabled() {
        CoroutineScope(Dispatchers.Default).launch {
            // The lock keeps the read, flip and static copy together when toggles overlap.
            synchronized(_enabled) {
                _enabled.value = !_enabled.value
                ReelActivity.isMuted = _enabled.value
            }
        }
    }

    // Sets whether explore loading is blocked
    fun setLoadBlocked(isBlocked: Boolean?) {
        // Null is accepted and later treated as not blocked.
        loadBlockedLive.value = isBlocked
    }

    companion object {
        const val LOAD_MORE_THRESHOLD = 3

        @JvmField
        val PRELOAD_COUNT = 8
    }
}
