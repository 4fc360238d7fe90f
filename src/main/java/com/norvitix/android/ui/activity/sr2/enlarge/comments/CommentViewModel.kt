/*
 * Loads the comments for one media id and posts new ones, exposing the list and the posting
 * progress as two flows. Construction calls refresh, which picks a transport by kind: Media uses a
 * lazily built Retrofit MediaService, and every other kind uses NotificationManager callbacks.
 * Loaded lists go into a replaying shared flow. Posting emits Submit and then Success or Failure
 * into a state flow. Network work runs on Dispatchers.IO inside viewModelScope, and no request is
 * made when mediaId is null.
 */
package com.norvitix.android.ui.activity.sr2.enlarge.comments

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.models.CommentModel
import com.norvitix.android.network.models.CommentModelRequest
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.module.RetrofitModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.io.IOException

/**
 * commentType is passed both to the Retrofit service factory and to every NotificationManager
 * call, while sourceType is sent with each posted comment.
 */
class CommentViewModel(
    application: Application,
    private val mediaId: Int?,
    private val commentType: Int,
    private val sourceType: Int,
    private val kind: CommentKind
) : AndroidViewModel(application) {

    /**
     * Only Media changes behaviour here; Text and Photo take the same NotificationManager path.
     */
    sealed class CommentKind {
        object Text : CommentKind()
        object Photo : CommentKind()
        object Media : CommentKind()
    }

    /**
     * Empty is the starting value. Failure carries the HTTP or callback status code, or 0 when the
     * Retrofit call throws IOException.
     */
    sealed class CommentEvent {
        object Empty : CommentEvent()
        class Submit(val text: String) : CommentEvent()
        class Success(val comment: CommentModel) : CommentEvent()
        class Failure(val httpStatus: Int) : CommentEvent()
    }

    /**
     * The latest list is replayed, so collectors that start later still receive it.
     */
    private val commentsFlow = MutableSharedFlow<List<CommentModel>?>(replay = 1)
    /**
     * Sharing stops 5 seconds after the last collector leaves. Because commentsFlow replays its
     * last list, a restarted share still delivers the latest list at once.
     */
    val comments = commentsFlow.shareIn(
        viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        replay = 1
    )

    private val eventState = MutableStateFlow<CommentEvent>(CommentEvent.Empty)
    /**
     * A StateFlow keeps only its newest value, so a slow collector may see Success or Failure
     * without ever seeing the Submit before it.
     */
    val events = eventState.stateIn(
        viewModelScope, started = SharingStarted.WhileSubscribed(5000),
        initialValue = CommentEvent.Empty
    )

    /**
     * The service is created on first use, which happens on an IO thread. If the factory returns
     * null, loads and submits return without emitting anything.
     */
    private val mediaService: MediaService? by lazy {
        RetrofitModule()
            .createApiService(
                getApplication(),
                MediaService::class.java,
                commentType
            )
    }

    /**
     * refresh is private, so the list is loaded only once for each instance.
     */
    init {
        refresh()
    }

    fun postComment(text: String) {
        viewModelScope.launch {
            // Submit is emitted before the IO switch, so it is sent even when mediaId is null; in
            // that case no outcome event follows.
            eventState.emit(CommentEvent.Submit(text))
            withContext(Dispatchers.IO) {
                mediaId?.let {
                    // The Media branch does not use the captured id, because submitComment reads
                    // mediaId again itself.
                    if (kind == CommentKind.Media) submitComment(text)
                    else sendComment(it, sourceType, text)
                }
            }
        }
    }

    // Media comments go through MediaService, all others through NotificationManager
    private fun refresh() {
        if (kind == CommentKind.Media) loadMediaComments()
        else loadComments()
    }

    private fun loadMediaComments() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val id = mediaId ?: return@withContext
                val service = mediaService ?: return@withContext
                // Only IOException is turned into null; other exceptions propagate into the
                // coroutine.
                val result = try { service.getMediaComment(id) } catch (e: IOException) { null } ?: return@withContext
                if (result.isSuccessful)
                    // An unsuccessful response emits nothing. A successful response with no body
                    // emits null to collectors.
                    commentsFlow.emit(result.body())
            }
        }
    }

    private fun loadComments() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Bridges the callback API into this coroutine, so each handler must resume
                // exactly once.
                val list = suspendCoroutine<List<CommentModel>?> { continuation ->
                    mediaId?.let {
                        NotificationManager.getInstance()
                            .getComments(
                                commentType,
                                it,
                                object : IResponseHandler<List<CommentModel>> {
                                    override fun onSuccess(
                                        statusCode: Int,
                                        requestCode: Int,
                                        headers: ByteArray?,
                                        result: List<CommentModel>?
                                    ) {
                                        continuation.resume(result)
                                    }

                                    override fun onFailure(
                                        statusCode: Int,
                                        requestCode: Int,
                                        errorCause: Exception?,
                                        result: List<CommentModel>?
                                    ) {
                                        // A failed load resumes with null, so the previously
                                        // emitted list stays in place.
                                        continuation.resume(null)
                                    }
                                },
                                CommentsFragment::class.java
                            )
                    }
                }
                list?.let {
                    commentsFlow.emit(it)
                }
            }
        }
    }

    /**
     * Must be called from a coroutine; postComment runs it on Dispatchers.IO. A null result, or a
     * successful response with no body, produces no outcome event.
     */
    internal suspend fun submitComment(comment: String) {
        val id = mediaId ?: return
        val service = mediaService ?: return

        val request = CommentModelRequest(
            mediaId,
            null,
            comment,
            sourceType
        )

        val result = try {
            service.postMediaComment(id, request)
        } catch (e: IOException) {
            eventState.emit(CommentEvent.Failure(0))
            return
        }
        result?.let {
            if (it.isSuccessful) {
                it.body()?.let { response -> eventState.emit(CommentEvent.Success(response)) }
            } else {
                eventState.emit(CommentEvent.Failure(it.code()))
            }
        }
    }

    /**
     * typeId comes from sourceType. The handlers relaunch in viewModelScope because emit is a
     * suspend function and the callbacks are not coroutines.
     */
    private suspend fun sendComment(id: Int, typeId: Int, comment: String) {
        NotificationManager.getInstance().postAnComment(
            commentType,
            id,
            comment,
            typeId,
            0,
            object : IResponseHandler<CommentModel> {
                override fun onSuccess(
                    statusCode: Int,
                    requestCode: Int,
                    headers: ByteArray?,
                    result: CommentModel?
                ) {
                    viewModelScope.launch {
                        result?.let { eventState.emit(CommentEvent.Success(it)) }
                    }
                }

                override fun onFailure(
                    statusCode: Int,
                    requestCode: Int,
                    errorCause: Exception?,
                    result: CommentModel?
                ) {
                    viewModelScope.launch {
                        eventState.emit(CommentEvent.Failure(statusCode))
                    }
                }
            }, CommentsFragment::class.java
        )
    }
}
