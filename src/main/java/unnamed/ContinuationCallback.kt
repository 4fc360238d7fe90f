/*
 * Bridges an OkHttp asynchronous call to a suspended coroutine: a failure resumes it with the
 * exception passed through request.wrapFailure, and a response resumes it with success.
 */
package unnamed

import java.io.IOException
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class ContinuationCallback(private val request: CallRequest, private val continuation: CancellableContinuation<Response>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isCancelled) return
        continuation.resumeWithException(request.wrapFailure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            // The response is closed here because nothing will receive it once the call was
            // cancelled.
            response.close()
            return
        }
        continuation.resumeWith(Result.success(response))
    }
}
