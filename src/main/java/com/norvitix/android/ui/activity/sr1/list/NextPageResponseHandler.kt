/*
 * Turns a callback-style network response for the next page of list results into the resumption of
 * a suspended coroutine. Success resumes it with the parsed result model, and failure resumes it
 * with null.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.Sr1ListPoiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NextPageResponseHandler internal constructor(private val continuation: Continuation<Sr1ListPoiModel.ResultModel?>) :
    IResponseHandler<Any?> {

    override fun onSuccess(type: Int, statusCode: Int, responseBody: ByteArray?, data: Any?) {
        // The cast is unchecked at compile time and throws ClassCastException if data is a
        // non-null value of another type.
        nextPageLoaded(type, statusCode, responseBody, data as Sr1ListPoiModel.ResultModel?)
    }

    override fun onFailure(
        type: Int,
        statusCode: Int,
        error: Exception?,
        data: Any?
    ) {
        nextPageFailed(type, statusCode, error, data as Sr1ListPoiModel.ResultModel?)
    }

    fun nextPageLoaded(
        type: Int,
        statusCode: Int,
        responseBody: ByteArray?,
        data: Sr1ListPoiModel.ResultModel?
    ) {
        continuation.resume(data)
    }

    fun nextPageFailed(
        type: Int,
        statusCode: Int,
        error: Exception?,
        data: Sr1ListPoiModel.ResultModel?
    ) {
        // data is not read here, so any failure resumes with null, even one that carries a model.
        continuation.resume(null)    }
}
