/*
 * Turns the refresh network callback into the resumption of a suspended coroutine, then clears the
 * view model's loading and refreshing flags. Success resumes with the parsed model. Failure first
 * passes the response type to positionListener and then resumes with null.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.Sr1ListPoiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class RefreshResponseHandler internal constructor(
    private val continuation: Continuation<Sr1ListPoiModel?>,
    private val viewModel: NewPoiListViewModel
) : IResponseHandler<Any?> {

    override fun onSuccess(type: Int, statusCode: Int, responseBody: ByteArray?, data: Any?) {
        refreshSucceeded(type, statusCode, responseBody, data as Sr1ListPoiModel?)
    }

    override fun onFailure(
        type: Int,
        statusCode: Int,
        error: Exception?,
        data: Any?
    ) {
        refreshFailed(type, statusCode, error, data as Sr1ListPoiModel?)
    }

    fun refreshSucceeded(
        type: Int,
        statusCode: Int,
        responseBody: ByteArray?,
        data: Sr1ListPoiModel?
    ) {
        continuation.resume(data)
        // postValue hands both updates to the main thread, so this callback may arrive on any
        // thread. In both paths, loading is cleared before refreshing.
        viewModel.loadingState.postValue(false)
        viewModel.refreshingState.postValue(false)
    }

    fun refreshFailed(
        type: Int,
        statusCode: Int,
        error: Exception?,
        data: Sr1ListPoiModel?
    ) {
        // This runs before the resume, so the listener sees the failure type before the waiting
        // coroutine continues with null.
        viewModel.positionListener.invoke(type)
        continuation.resume(null)
        viewModel.loadingState.postValue(false)
        viewModel.refreshingState.postValue(false)
    }
}
