/*
 * Carries a follow request's callbacks back into coroutines. Success emits true on followedFlow
 * and failure emits false, each from a new coroutine in viewModelScope. Both paths then resume the
 * continuation captured by followAndAwait, so the waiting caller goes on after either outcome.
 */
package com.norvitix.android.ui.activity.sr2.enlarge

import androidx.lifecycle.viewModelScope
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.models.FollowModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class `FollowResponseHandler`(
    private val viewModel: ImageFragmentViewModel,
    private val continuation: Continuation<Unit>
) : IResponseHandler<FollowModel> {

    override fun onSuccess(transaction: Int, statusCode: Int, responseBody: ByteArray, response: FollowModel?) {
        handleSuccess(transaction, statusCode, responseBody, response)
    }

    override fun onFailure(transaction: Int, statusCode: Int, throwable: Exception, errorResponse: FollowModel?) {
        handleFailure(transaction, statusCode, throwable, errorResponse)
    }

    fun handleSuccess(transaction: Int, statusCode: Int, responseBody: ByteArray, response: FollowModel?) {
        // The emit runs in its own coroutine, so the awaiting caller may resume before
        // followedFlow has received the value.
        viewModel.viewModelScope.launch {
            emitTrueFlow(viewModel)
        }
        // The continuation may be resumed only once, so a second callback on the same handler
        // throws IllegalStateException.
        continuation.resume(Unit)
    }

    /**
     * Error details are dropped: failure shows up only as false on followedFlow, and the caller
     * still resumes normally.
     */
    fun handleFailure(transaction: Int, statusCode: Int, throwable: Exception, errorResponse: FollowModel?) {
        viewModel.viewModelScope.launch {
            emitFalseFlow(viewModel)
        }
        continuation.resume(Unit)
    }
}
