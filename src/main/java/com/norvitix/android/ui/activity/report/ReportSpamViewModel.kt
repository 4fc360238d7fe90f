/*
 * Sends a spam report for a review, photo or video and publishes the outcome as a state flow. The
 * report kind is fixed at construction, and submit routes to one of three submit paths. Two of
 * those paths go through the ReportManager callback API; the video path calls MediaService
 * directly through Retrofit. Callers set the reason type or toggle reason ids first, then call
 * submit with a remark, since these stored fields are read when the request is built.
 * loadReportList fetches the selectable reasons onto reportTypes, and its failures land on the
 * same state flow as submit failures.
 */
package com.norvitix.android.ui.activity.report

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.ReportManager
import com.norvitix.android.network.manager.ReportManager.PhotoReportType
import com.norvitix.android.network.manager.ReportManager.ReviewReportType
import com.norvitix.android.network.models.ApiErrorModel
import com.norvitix.android.network.models.PhotoModel
import com.norvitix.android.network.models.ReportTypeModel
import com.norvitix.android.network.models.ReportVideoRequest
import com.norvitix.android.network.models.ReviewModel
import com.norvitix.android.network.services.MediaService
import com.norvitix.android.network.services.module.RetrofitModule
import com.norvitix.android.ui.activity.report.ReportSpamHeaderItem.ReportType
import com.belritec.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * reviewModel is used only by the Review path and photoModel by the Photo, Reel, EMenu and
 * ReelVideo paths; regionId goes only to the ReportManager calls.
 */
class ReportSpamViewModel(
        app: Application,
        val reviewModel: ReviewModel?,
        val photoModel: PhotoModel?,
        val regionId: Int,
        private val reportType: ReportType
) :
        AndroidViewModel(app) {

    companion object {
        val TAG = ReportSpamViewModel::class.java.name
    }

    /**
     * Builds the view model from the same five arguments; create ignores modelClass and always
     * returns a ReportSpamViewModel through an unchecked cast.
     */
    class Factory(
            private val app: Application,
            val reviewModel: ReviewModel?,
            val photoModel: PhotoModel?,
            val regionId: Int,
            private val reportType: ReportType
    ) :
            ViewModelProvider.AndroidViewModelFactory(app) {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ReportSpamViewModel(app, reviewModel, photoModel, regionId, reportType) as T
        }
    }

    /**
     * Written by submit just before dispatch and read when the review, photo or video request is
     * built, so the remark passed to the latest submit call is the one sent.
     */
    private var remark: String? = null

    /**
     * Idle is the initial value and Reset comes from onClick. Success and Failure come from the
     * submit paths, and Failure also from loadReportList. Failure.code is the callback's callCode
     * on ReportManager paths, and a server reasonCode or HTTP status on Retrofit paths.
     */
    sealed class ReportState {
        object Idle : ReportState()
        object Reset : ReportState()
        object Success : ReportState()
        class Failure(
                val code: Int,
                val message: String?,
        ) : ReportState()
    }

    /**
     * These defaults are sent when the matching setReportType overload is never called.
     */
    private var reviewReportType: ReviewReportType = ReviewReportType.FalseReview
    private var photoReportType: PhotoReportType = PhotoReportType.NotBelong

    /**
     * Only the video path reads these ids; toggleReason edits the set and submit takes a snapshot
     * of it.
     */
    private val selectedReasonIds = mutableSetOf<Int>()

    /**
     * StateFlow skips values equal to the current one, so a second Success in a row does not
     * notify collectors again; each Failure is a new instance without equals, so repeated failures
     * are delivered.
     */
    private val mutableState = MutableStateFlow<ReportState>(ReportState.Idle)
    val state: StateFlow<ReportState> = mutableState.asStateFlow()

    /**
     * With no replay, a list emitted while nobody is collecting is lost, so collectors must
     * subscribe before loadReportList completes.
     */
    private val mutableReportTypes = MutableSharedFlow<List<ReportTypeModel>>()
    val reportTypes: SharedFlow<List<ReportTypeModel>> = mutableReportTypes.asSharedFlow()

    /**
     * The view argument is unused; the click only moves the state to Reset.
     */
    fun onClick(view: View) {
        viewModelScope.launch {
            mutableState.emit(ReportState.Reset)
        }
    }

    /**
     * Does nothing when reviewModel is null. suspendCoroutine holds the IO block until either
     * callback resumes it, and the result is emitted in a separate viewModelScope coroutine.
     */
    private fun SubmitReviewReportCoroutine() {
        reviewModel ?: return
         viewModelScope.launch {
             withContext(Dispatchers.IO) {
                 // Bridges the callback-based report request into the coroutine
                 suspendCoroutine { cont ->
                     ReportManager.getInstance().postReportReviewSpam(reviewModel.reviewId, reviewModel.poiId, reviewReportType, remark, regionId,
                             object : IResponseHandler<String> {
                                 // Only callCode reaches the state; statusCode and error are
                                 // dropped and the message is null.
                                 override fun onFailure(callCode: Int, statusCode: Int, error: Exception?, o: String?) {
                                     cont.resume(Unit)
                                     viewModelScope.launch {
                                         mutableState.emit(ReportState.Failure(callCode, null))
                                     }
                                 }

                                 override fun onSuccess(callCode: Int, statusCode: Int, responseBody: ByteArray?, o: String?) {
                                     cont.resume(Unit)
                                     viewModelScope.launch {
                                         mutableState.emit(ReportState.Success)
                                     }
                                 }
                             }, TAG)
                 }
             }
         }
    }

    /**
     * Serves Photo, Reel and EMenu reports; a null photoModel means nothing is sent and the state
     * does not change.
     */
    private fun SubmitPhotoReportCoroutine() {
        photoModel?.let {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    suspendCoroutine { cont ->
                        ReportManager.getInstance().postReportPhotoSpam(it.photoId,it.poiId, photoReportType, remark, regionId,
                                object : IResponseHandler<String> {
                                    override fun onFailure(callCode: Int, statusCode: Int, error: Exception?, o: String?) {
                                        cont.resume(Unit)
                                        viewModelScope.launch {
                                            mutableState.emit(ReportState.Failure(callCode, null))
                                        }
                                    }

                                    override fun onSuccess(callCode: Int, statusCode: Int, responseBody: ByteArray?, o: String?) {
                                        cont.resume(Unit)
                                        viewModelScope.launch {
                                            mutableState.emit(ReportState.Success)
                                        }
                                    }
                                }, TAG)
                    }
                }
            }
        }
    }


    /**
     * The reason ids are copied before launch, so toggles made after submit do not alter this
     * request. A null service or an IOException ends the work without emitting any state.
     */
    private fun SubmitVideoReportCoroutine() {
        photoModel ?: return
        val reasonIds = selectedReasonIds.toIntArray()
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val service =
                        RetrofitModule().createApiService(getApplication(), MediaService::class.java)
                                ?: return@withContext

                val mediaId = photoModel.mediaId
                val request = ReportVideoRequest(
                        videoId = mediaId,
                        reportTypeIds = reasonIds,
                        content = remark,
                )

                val response = try {
                    service.reportVideo(request)
                } catch (e: IOException) {
                    Log.d("reportVideo failed: " + e.message)
                    return@withContext
                }

                // Success is emitted from a new coroutine, while the failure branches below emit
                // directly on the IO context.
                if (response.isSuccessful) {
                    viewModelScope.launch {
                        mutableState.emit(ReportState.Success)
                    }
                } else {
                    // For a 417 with an error body, the code comes from the body's reasonCode and
                    // falls back to the HTTP code. For example, a 417 with reasonCode 1001 gives
                    // Failure(1001, message).
                    if (response.code() == 417) {
                        // runCatching turns a missing or unparsable body into a null model, so a
                        // 417 with an unreadable body gives Failure(417, null).
                        val model = runCatching { Gson().fromJson(response.errorBody()?.charStream(), ApiErrorModel::class.java) }.getOrNull()
                        mutableState.emit(
                                ReportState.Failure(model?.reasonCode ?: response.code(), model?.message)
                        )
                        return@withContext
                    }

                    // With no error body, the failure carries the HTTP code only and the block
                    // ends.
                    val reader = response.errorBody()?.charStream() ?: return@withContext run {
                        mutableState.emit(ReportState.Failure(response.code(), null))
                    }
                    // If the error body cannot be parsed as ApiErrorModel, the failure carries
                    // the HTTP code and a null message.
                    try {
                        val errorModel = Gson().fromJson(reader, ApiErrorModel::class.java)
                        mutableState.emit(ReportState.Failure(response.code(), errorModel.message))
                    } catch (_: Throwable) {
                        mutableState.emit(ReportState.Failure(response.code(), null))
                    }
                }
            }
        }
    }

    /**
     * Kotlin picks this overload or the next one from the argument's enum type.
     */
    fun setReportType(type: ReviewReportType) {
        reviewReportType = type
    }

    fun setReportType(type: PhotoReportType) {
        photoReportType = type
    }

    /**
     * The remark is stored before dispatch because every submit path reads it from the field. Reel
     * and EMenu share the photo path, and only ReelVideo uses the Retrofit video call.
     */
    fun submit(remark: String?) {
        this.remark = remark
        when(reportType) {
            ReportType.Review -> {
                SubmitReviewReportCoroutine()
            }
            ReportType.Photo -> {
                SubmitPhotoReportCoroutine()
            }
            ReportType.Reel -> {
                SubmitPhotoReportCoroutine()
            }
            ReportType.EMenu -> {
                SubmitPhotoReportCoroutine()
            }
            ReportType.ReelVideo -> {
                SubmitVideoReportCoroutine()
            }
        }
    }

    /**
     * The surrounding try only catches exceptions thrown while launch starts the coroutine. Errors
     * inside the coroutine are handled by the inner try blocks or left alone.
     */
    fun loadReportList() {
        try {
            viewModelScope.launch {
                withContext(Dispatchers.IO) {
                    val service =
                            RetrofitModule().createApiService(getApplication(), MediaService::class.java)
                                    ?: return@withContext

                    val response = try {
                        service.getReportList()
                    } catch (e: IOException) {
                        Log.d("getReportList failed: " + e.message)
                        return@withContext
                    }

                    // A successful response with a null body emits nothing.
                    if (response.isSuccessful) {
                        response.body()?.also {
                            mutableReportTypes.emit(it)
                        }
                    } else {
                        // For a 417 with a body, reasonCode and message come from the first list
                        // element. An empty list gives Failure(417, null).
                        if (response.body() != null && response.code() == 417) {
                            val model = response.body()?.firstOrNull()
                            mutableState.emit(
                                    ReportState.Failure(model?.reasonCode ?: response.code(), response.body()?.firstOrNull()?.message)
                            )
                            return@withContext
                        }

                        val reader = response.errorBody()?.charStream() ?: return@withContext run {
                            mutableState.emit(ReportState.Failure(response.code(), null))
                        }
                        try {
                            val errorModel = Gson().fromJson(reader, ApiErrorModel::class.java)
                            mutableState.emit(ReportState.Failure(response.code(), errorModel.message))
                        } catch (_: Throwable) {
                            mutableState.emit(ReportState.Failure(response.code(), null))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("WTF:" + e.message)
        }
    }

    /**
     * Flips membership, so toggling 3 twice leaves the set as it was; the selection stays local
     * until a video report is submitted.
     */
    fun toggleReason(reasonId: Int) {
        if (selectedReasonIds.contains(reasonId)) {
            selectedReasonIds.remove(reasonId)
        } else {
            selectedReasonIds.add(reasonId)
        }
    }

}
