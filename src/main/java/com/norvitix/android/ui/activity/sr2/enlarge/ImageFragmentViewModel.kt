/*
 * Backs one enlarged-photo page. It takes a single PhotoModel at construction and replays it
 * through photoFlow, and every displayed field is LiveData mapped from that flow: author, grade
 * icon, time, like count, and review and follow visibility. Click handlers do not act on their
 * own; they emit an Event on a shared flow for the page to handle. toggleLike and toggleFollow
 * call the media or follow backends, then re-emit an updated copy of the photo along with the
 * liked or followed flag. Place data arrives separately on poiFlow, either fetched at init or
 * pushed through updatePoi.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import android.app.Application
import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.facebook.widget.text.span.BetterImageSpan
import com.norvitix.android.R
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.FollowManager
import com.norvitix.android.network.manager.MediaManager
import com.norvitix.android.network.models.FollowModel
import com.norvitix.android.network.models.GenericBadgeModel
import com.norvitix.android.network.models.LikePhotoModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.PoiService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.network.store.ProfileStore
import com.belritec.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.IconSpans
import unnamed.FontLoadingStrategy
import unnamed.StringUtils
import unnamed.CommonUtils
import unnamed.DateTimeUtils

/**
 * The constructor values stay fixed for the model's life. adapterPosition is only forwarded to the
 * follow and like backend calls, config gates several visibility rules and the place fetch, and
 * poiId is read only by loadPoi.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ImageFragmentViewModel(
    application: Application,
    val adapterPosition: Int,
    val photo: PhotoModel,
    val config: FontLoadingStrategy?,
    val poiId: Int?
) : AndroidViewModel(application), DefaultLifecycleObserver {
    /**
     * replay = 1 keeps the latest photo, so a derived LiveData that starts collecting later still
     * gets it, and updatePhotoId can read it back through replayCache. The flow starts empty, so
     * every derived value stays unset until startObservingLikeState emits.
     */
    internal val photoFlow: MutableSharedFlow<PhotoModel?> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * asLiveData collects only while the LiveData has an active observer. Until then its value is
     * null, and the like, unlike and follow code that reads currentPhoto.value sees no photo.
     */
    val photoLiveData: LiveData<PhotoModel?> = photoFlow.asLiveData()
    val currentPhoto: LiveData<PhotoModel?> = photoLiveData
    /**
     * No replay and no buffer. An event emitted while nothing collects is dropped, and while
     * collectors exist, emit suspends until each one has taken it.
     */
    private val eventFlow: MutableSharedFlow<Event> = MutableSharedFlow()
    val events: SharedFlow<Event> = eventFlow.asSharedFlow()
    /**
     * Starts false and holds only the latest value. toggleFollow reads .value directly to choose
     * between follow and unfollow.
     */
    internal val followedFlow = MutableStateFlow(false)
    val isFollowed: LiveData<Boolean> = followedFlow.asLiveData()
    /**
     * Starts false. toggleLike and trySendNetworkRequest read .value directly, so it must track
     * the server state after each like or unlike call.
     */
    internal val hasLikedFlow = MutableStateFlow(false)
    val isLiked: LiveData<Boolean> = hasLikedFlow.asLiveData()

    /**
     * No replay, so a place emitted before poi, poiBadge or poiName is observed reaches none of
     * them.
     */
    internal val poiFlow = MutableSharedFlow<PoiModel>()
    val poi: LiveData<PoiModel> = poiFlow.asLiveData()

    /**
     * Recomputed from each place emitted on poiFlow.
     */
    val poiBadge: LiveData<GenericBadgeModel?> = poi.map {
        PoiBadgeExtractor(it)
    }

    // The review link is shown only for photos that belong to a review
    val isReviewVisible: LiveData<Boolean> = photoFlow.mapLatest {
        (it?.reviewId ?: -1) > 0 && (config?.isShowActionBar ?: true)
    }.asLiveData()

    // Registered user name, or the guest name marked as non-member
    val userName: LiveData<String?> = photoFlow.mapLatest { model ->
        model?.user?.username
            ?: model?.takeIf { !it.guestName.isNullOrEmpty() }?.let {
                // A registered username always wins. A guest name is used only when it is
                // non-empty, giving the guest name, a space and the non_member string. With
                // neither, the result is null.
                it.guestName + " " + StringUtils.getString(this@ImageFragmentViewModel, R.string.non_member)
            }
    }.asLiveData()

    /**
     * Null when the photo has no user or the user has no grade name.
     */
    val userGradeName: LiveData<String?> = photoFlow.mapLatest {
        it?.user?.userGradeName
    }.asLiveData()

    /**
     * True only for a non-empty grade name, the same test postTime uses to decide whether the icon
     * is drawn.
     */
    val hasUserGrade: LiveData<Boolean> = photoFlow.mapLatest {
        !it?.user?.userGradeName.isNullOrEmpty()
    }.asLiveData()

    // Publish time (or submit time as fallback), prefixed with an icon span when the user has a grade
    val postTime: LiveData<SpannableStringBuilder?> = photoFlow.mapLatest { model ->
        val time = model?.publishTime?.takeIf { it.isNotEmpty() }?.let { DateTimeUtils.getRelativeTimeSpan(it) }
            ?: model?.submitTime?.takeIf { it.isNotEmpty() }?.let { DateTimeUtils.getRelativeTimeSpan(it) }
        // time is the relative span of publishTime, or of submitTime when publishTime is null or
        // empty. It is null only when both are missing or empty.
        if (time != null) {
            val context: Context = getApplication<Application>()
            // The icon span is built for every non-null time but attached only in the graded
            // branch below.
            val span: BetterImageSpan = IconSpans.create(
                CommonUtils.dispatch(arrayOf<Any>(context, 2), -1099337556, 1099337559, 2) as Int,
                context
            )
            // For a graded user with time "5m", text is " @ 5m". indexOf finds "@" at 1, so the
            // span covers the range from 1 to 2 and replaces that single character with the icon.
            if (!model?.user?.userGradeName.isNullOrEmpty()) {
                val text = " @ $time"
                val index = text.indexOf("@")
                val builder = SpannableStringBuilder(text)
                builder.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder
            } else {
                // For an ungraded user, the time is shown plain, with no icon.
                SpannableStringBuilder(time)
            }
        } else {
            null
        }
    }.asLiveData()

    // Follow is offered only for other registered users
    val isFollowVisible: LiveData<Boolean> = photoFlow.mapLatest { model ->
        val currentConfig = config
        // A null config or a scheduled config always hides the follow button.
        if (currentConfig != null && !currentConfig.isSCHEDULED) {
            // userId 0 hides it. Otherwise it shows only when ssoUserId is present and differs
            // from the signed-in id in ProfileStore, so a missing ssoUserId also hides it.
            if (model?.user?.userId == 0) {
                false
            } else {
                model?.user?.ssoUserId?.let { it != ProfileStore.getSsoUserId() } ?: false
            }
        } else {
            false
        }
    }.asLiveData()

    val userSsoId: LiveData<String?> = photoFlow.mapLatest {
        it?.user?.ssoUserId
    }.asLiveData()

    /**
     * The text is the raw publishTime string, or empty when it is absent, which makes hasPhotoText
     * false.
     */
    val photoText: LiveData<SpannableString> = photoFlow.mapLatest {
        SpannableString(it?.publishTime.orEmpty())
    }.asLiveData()

    val hasPhotoText: LiveData<Boolean> = photoText.map {
        it.isNotEmpty()
    }

    /**
     * False until the first photo reaches currentPhoto, and false again if updatePhotoId re-emits
     * null.
     */
    val hasPhoto: LiveData<Boolean> = currentPhoto.map {
        it != null
    }

    /**
     * Null when likeCount is null. It refreshes whenever a like or unlike re-emits a photo copy.
     */
    val likeCountText: LiveData<String?> = photoFlow.mapLatest {
        it?.likeCount?.toString()
    }.asLiveData()

    /**
     * Lazy, and read from the constructor photo rather than photoFlow, so later copies never
     * change it. The full-size URL is preferred, with photo.url as the fallback.
     */
    val imageUrl: String? by lazy { photo.urls?.full ?: photo.url }

    // The reel page's price, comment count and footer (hit count) rows, from the package's own formatters.
    val priceText: LiveData<String?> = photoFlow.mapLatest { formatPhotoPrice(it) }.asLiveData()
    /**
     * Reformatted on each photo emission, like footerText below.
     */
    val commentCount: LiveData<String?> = photoFlow.mapLatest { commentCountText(it) }.asLiveData()
    val footerText: LiveData<String?> = photoFlow.mapLatest { hitCountText(it) }.asLiveData()

    val reviewIdText: LiveData<String?> = photoFlow.mapLatest {
        it?.reviewId?.toString()
    }.asLiveData()

    val poiName: LiveData<String?> = poiFlow.mapLatest {
        it.name
    }.asLiveData()

    val photoIdText: LiveData<String?> = photoFlow.mapLatest {
        it?.photoId?.toString()
    }.asLiveData()

    /**
     * Starts true. It is cleared by startObservingLikeState, on success or on failure, or by
     * stopLoading.
     */
    val isLoading = MutableLiveData(true)
    /**
     * loadPoi emits -1 here when the place fetch throws. There is no replay, so the value is lost
     * without a collector.
     */
    val errorEvents = MutableSharedFlow<Int>()

    companion object {
        const val TAG = "ImageFragmentVM"
    }

    /**
     * The photo and its like and follow flags are published first. The place is fetched only for
     * the Sr2 strategy, and loadPoi itself also requires a non-null poiId.
     */
    init {
        startObservingLikeState()
        if (config == FontLoadingStrategy.Sr2) {
            loadPoi()
        }
    }

    /**
     * Runs once from init. It publishes the photo, then seeds followedFlow and hasLikedFlow from
     * the model, and clears isLoading only after those emits.
     */
    private fun startObservingLikeState() {
        viewModelScope.launch {
            try {
                val photoModel: PhotoModel? = withContext(Dispatchers.IO) {
                    photo
                }

                if (photoModel != null) {
                    photoFlow.emit(photoModel)
                    followedFlow.emit(photoModel.user?.isFollowed == true)
                    hasLikedFlow.emit(photoModel.isLiked)
                    isLoading.value = false
                } else {
                    return@launch
                }
            } catch (e: Exception) {
                // Even when an exception is thrown, the loading indicator is still cleared.
                Log.d("wtf error:" + e.message)
                isLoading.value = false
            }
        }
    }

    /**
     * Returns at once when poiId is null. When createApiService yields null or getPoi returns
     * null, nothing is emitted and no error event is raised.
     */
    private fun loadPoi() {
        val id = poiId ?: return
        viewModelScope.launch {
            try {
                val loadedPoi: PoiModel? = withContext(Dispatchers.IO) {
                    RetrofitModule().createApiService(
                        getApplication<Application>().applicationContext,
                        PoiService::class.java
                    )?.getPoi(id)
                }
                if (loadedPoi != null) {
                    poiFlow.emit(loadedPoi)
                }
            } catch (e: Exception) {
                Log.d("error:" + e.message)
                errorEvents.emit(-1)
            }
        }
    }

    /**
     * This and the other click handlers share one pattern: each launches a coroutine only to emit
     * its Event, because emit may suspend until the page's collectors take it.
     */
    fun onUserClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.OpenUser)
        }
    }

    fun onShareClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Share)
        }
    }

    fun onReportClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Report)
        }
    }

    // The caption's "see more" suffix opens the caption sheet, as the More event does.
    fun onSeeMoreClicked() = onMoreClick()

    /**
     * Starts at Initial. The page applies whichever state is current.
     */
    private val viewState = MutableLiveData(ViewState.Initial)

    /** Emits each view state; the page re-applies it on every emission. */
    fun updateSignal(): LiveData<ViewState> = viewState

    fun updateState(state: ViewState) {
        viewState.value = state
    }

    // A single tap on the photo shows or hides the info, as in the older viewer.
    fun onSingleTap() {
        // Fullscreen goes back to Initial, and any other state goes to Fullscreen, so repeated
        // taps alternate between the two.
        updateState(if (viewState.value == ViewState.Fullscreen) ViewState.Initial else ViewState.Fullscreen)
    }

    // Enlarge: the photo alone, full screen (the single tap's toggle). CHECK
    fun onEnlargeClick() = onSingleTap()

    fun onMoreClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.More)
        }
    }

    fun onReviewClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.OpenReview)
        }
    }

    // When showError is set and the photo is already liked, nothing is sent
    fun trySendNetworkRequest(showError: Boolean = false) {
        if (hasLikedFlow.value && showError) {
            return
        }

        // Nothing is sent to the backend from here. It emits Event.Like exactly as onLikeClick
        // does, leaving the action to the page.
        viewModelScope.launch {
            eventFlow.emit(Event.Like)
        }
    }

    fun onLoginRequired() {
        viewModelScope.launch {
            eventFlow.emit(Event.Login)
        }
    }

    fun onPoiClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.OpenPoi)
        }
    }

    fun onCloseClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Close)
        }
    }

    fun onFollowClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Follow)
        }
    }

    fun onDownloadClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Download)
        }
    }

    fun onCommentClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Comment)
        }
    }

    fun onBookmarkClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Bookmark)
        }
    }

    fun onLikeClick() {
        viewModelScope.launch {
            eventFlow.emit(Event.Like)
        }
    }

    /**
     * The current followedFlow value picks the direction. An empty id is passed when currentPhoto
     * has no value or the user has no ssoUserId.
     */
    fun toggleFollow() {
        if (!followedFlow.value) {
            follow(adapterPosition, currentPhoto.value?.user?.ssoUserId ?: "")
        } else {
            unfollow(adapterPosition, currentPhoto.value?.user?.ssoUserId ?: "")
        }
    }

    /**
     * Passes the position, the id and this model to followAndAwait inside viewModelScope.
     */
    private fun follow(
        position: Int,
        ssoUserId: String
    ) {
        viewModelScope.launch {
            followAndAwait(position, ssoUserId, this@ImageFragmentViewModel)
        }
    }

    /**
     * suspendCoroutine turns FollowManager's callback into a suspension, so the launched coroutine
     * waits until one of the handlers resumes it.
     */
    fun unfollow(
        position: Int,
        ssoUserId: String,
    ) {
        viewModelScope.launch {
            suspendCoroutine { continuation ->
                FollowManager.getInstance().unFollow(
                    position,
                    ssoUserId,
                    object: IResponseHandler<FollowModel> {
                        // On failure the followed flag is restored to true. On success it becomes
                        // false. Either way, the emit runs in its own coroutine before the
                        // continuation resumes.
                        override fun onFailure(status: Int, code: Int, exception: Exception?, response: FollowModel?) {
                            viewModelScope.launch {
                                followedFlow.emit(true)
                            }
                            continuation.resume(Unit)
                        }

                        override fun onSuccess(status: Int, code: Int, bytes: ByteArray?, response: FollowModel?) {
                            viewModelScope.launch {
                                followedFlow.emit(false)
                            }
                            continuation.resume(Unit)
                        }
                    },
                    TAG,
                )
            }
        }
    }

    /**
     * A mediaId above zero takes the MediaService path. A null, zero or negative mediaId falls
     * back to MediaManager, which is keyed by photoId.
     */
    private fun likeCurrentPhoto() {
        val photoData = currentPhoto ?: return
        val mediaId = photoData.value?.mediaId?.takeIf { it > 0 }
        if (mediaId != null) {
            likeMedia(mediaId)
        } else {
            likePhoto()
        }
    }

    /**
     * Runs on its own IO scope rather than viewModelScope, so clearing the view model does not
     * cancel it. Exceptions are only logged through the handler.
     */
    private fun likeMedia(mediaId: Int) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.d("error:" + e.message) }) {
            // A null service or a null response ends the call silently, and the like state is left
            // unchanged.
            val api = RetrofitModule().createApiService(
                getApplication<Application>().applicationContext,
                MediaService::class.java
            ) ?: return@launch
            val response = api.likeMedia(mediaId) ?: return@launch
            // When the call is not successful, the count is taken from the body if one is present,
            // and the liked flag is set back to false.
            if (!response.isSuccessful) {
                val likePhoto = response.body()
                if (likePhoto != null) {
                    photoFlow.emit(currentPhoto.value?.copy(likeCount = likePhoto.likeCount))
                }
                hasLikedFlow.emit(false)
                return@launch
            }
            // On success the count is raised locally: 4 becomes 5, and a null count becomes 1.
            if (response.body() != null) {
                photoFlow.emit(currentPhoto.value?.let { value ->
                    val count = likeCount
                    value.copy(likeCount = if (count != null) count + 1 else 1)
                })
            }
            hasLikedFlow.emit(true)
        }
    }

    /**
     * The MediaManager path. Failure resets the liked flag to false, and success takes the
     * server's photoLikeCount when a response is present.
     */
    private fun likePhoto() {
        val value = currentPhoto.value
        if (value != null) {
            val poiPhotoId = value.photoId
            MediaManager.getInstance()
                .likePhoto(
                    poiPhotoId,
                    adapterPosition,
                    object :
                        IResponseHandler<LikePhotoModel> {
                        override fun onFailure(
                            statusCode: Int,
                            errorCode: Int,
                            e: Exception?,
                            response: LikePhotoModel?
                        ) {
                            viewModelScope.launch {
                                hasLikedFlow.emit(false)
                            }
                        }

                        override fun onSuccess(
                            statusCode: Int,
                            errorCode: Int,
                            value: ByteArray?,
                            response: LikePhotoModel?
                        ) {
                            viewModelScope.launch {
                                if (response != null) {
                                    photoFlow.emit(
                                        currentPhoto.value?.copy(likeCount = response.photoLikeCount)
                                    )
                                }
                                hasLikedFlow.emit(true)
                            }
                        }
                    })
        }
    }

    private fun unlikeCurrentPhoto() {
        val photoData = currentPhoto ?: return
        val mediaId = photoData.value?.mediaId?.takeIf { it > 0 }
        if (mediaId != null) {
            unlikeMedia(mediaId)
        } else {
            unlikePhoto()
        }
    }

    /**
     * Mirrors likeMedia. When the call is not successful, the liked flag is restored to true, and
     * on success the count drops locally: 5 becomes 4, and a null count becomes 0.
     */
    private fun unlikeMedia(mediaId: Int) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, e -> Log.d("error:" + e.message) }) {
            val api = RetrofitModule().createApiService(
                getApplication<Application>().applicationContext,
                MediaService::class.java
            ) ?: return@launch
            val response = api.unlikeMedia(mediaId) ?: return@launch
            if (!response.isSuccessful) {
                val poiCount = response.body()
                if (poiCount != null) {
                    photoFlow.emit(currentPhoto.value?.copy(likeCount = poiCount.likeCount))
                }
                hasLikedFlow.emit(true)
                return@launch
            }
            if (response.body() != null) {
                photoFlow.emit(currentPhoto.value?.let { value ->
                    val count = likeCount
                    value.copy(likeCount = if (count != null) count - 1 else 0)
                })
            }
            hasLikedFlow.emit(false)
        }
    }

    /**
     * Read afresh from currentPhoto on every access, so it reflects the latest emitted copy.
     */
    private val likeCount: Int?
        get() = currentPhoto.value?.likeCount

    /**
     * Mirrors likePhoto. Failure restores the liked flag to true, and success sets the server
     * count and clears the flag.
     */
    private fun unlikePhoto() {
        val value = currentPhoto.value
        if (value != null) {
            val poiPhotoId = value.photoId
            MediaManager.getInstance().unlikePhoto(poiPhotoId, adapterPosition, object :
                IResponseHandler<LikePhotoModel> {
                override fun onFailure(
                    statusCode: Int,
                    errorCode: Int,
                    e: Exception?,
                    response: LikePhotoModel?
                ) {
                    viewModelScope.launch {
                        hasLikedFlow.emit(true)
                    }
                }

                override fun onSuccess(
                    statusCode: Int,
                    errorCode: Int,
                    value: ByteArray?,
                    response: LikePhotoModel?
                ) {
                    viewModelScope.launch {
                        if (response != null) {
                            photoFlow.emit(currentPhoto.value?.copy(likeCount = response.photoLikeCount))
                        }
                        hasLikedFlow.emit(false)
                    }
                }
            })
        }
    }

    /**
     * The direction comes from hasLikedFlow, so a second toggle made before the first call reports
     * back still sees the old state.
     */
    fun toggleLike() {
        if (!hasLikedFlow.value) {
            likeCurrentPhoto()
        } else {
            unlikeCurrentPhoto()
        }
    }

    /**
     * Accepts only the Login event.
     */
    fun sendEvent(event: Event.Login) {
        viewModelScope.launch {
            eventFlow.emit(event)
        }
    }

    fun stopLoading() {
        isLoading.value = false
    }

    /**
     * Re-emits the latest replayed photo with photoId replaced by index. If nothing has been
     * emitted yet, it emits null.
     */
    fun updatePhotoId(index: Int) {
        viewModelScope.launch {
            photoFlow.emit(photoFlow.replayCache.lastOrNull()?.copy(photoId = index))
        }
    }

    /**
     * Reaches only the observers active at the moment, because poiFlow keeps no replay.
     */
    fun updatePoi(poi: PoiModel) {
        viewModelScope.launch {
            poiFlow.emit(poi)
        }
    }

    /**
     * A null place, or a count of zero or below, gives null. Any other count is passed to
     * formatCount.
     */
    private fun PoiModel?.bookmarkedUserCountText(): String? = this?.bookmarkedUserCount
        ?.takeIf { it > 0 }
        ?.let { CommonUtils.formatCount(it, true) }

    // Shows "name (district)" when the district is known, otherwise only the name
    private val PhotoModel?.displayLocationText: String?
        get() {
            var name = this?.poi?.name
            val district = this?.poi?.district
            // A place named "Park" in district "North" reads "Park (North)". With no district,
            // only the name is shown.
            if (district != null) {
                name = "$name (${this?.poi?.district?.name})"
            }
            return name
        }

    /**
     * True only for a non-null, non-empty caption.
     */
    private val PhotoModel?.hasVisibleCaption: Boolean
        get() = this?.caption?.isNotEmpty() == true

    /**
     * Initial shows the page with its info, and Fullscreen shows the photo alone. onSingleTap
     * switches between them.
     */
    enum class ViewState { Initial, Fullscreen }

    /**
     * None of the events carries data, so the page reads whatever it needs from this model when it
     * handles one.
     */
    sealed class Event {
        object Share : Event()
        object Close : Event()
        object Follow : Event()
        object Login : Event()
        object OpenReview : Event()
        object OpenPoi : Event()
        object Report : Event()
        object Download : Event()
        object Edit : Event()
        object Like : Event()
        object Bookmark : Event()
        object OpenUser : Event()
        object More : Event()
        object Comment : Event()
    }

    /**
     * Builds the view model for a ViewModelProvider with all its constructor values.
     */
    class Factory(
        val application: Application?,
        val adapterPosition: Int,
        val photo: PhotoModel,
        val config: FontLoadingStrategy?,
        val poiId: Int?
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Accepts ImageFragmentViewModel or any of its supertypes. It throws
            // IllegalArgumentException for any other class, and also when application is null.
            if (modelClass.isAssignableFrom(ImageFragmentViewModel::class.java)) {
                return ImageFragmentViewModel(
                    application
                        ?: throw IllegalArgumentException(
                            "Unknown ViewModel class: ${modelClass.name}"
                        ),
                    adapterPosition,
                    photo,
                    config,
                    poiId
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
