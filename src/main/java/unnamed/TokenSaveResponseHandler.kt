/*
 * Adapts the network layer's success and failure callbacks to a suspended coroutine: success
 * resumes it with the string "true" and failure with null, ignoring codes, bytes and exceptions.
 */
package unnamed

import com.norvitix.android.network.IResponseHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenSaveResponseHandler(
    private val continuation: Continuation<String?>
) : IResponseHandler<String> {

    override fun onSuccess(responseCode: Int, requestCode: Int, bytes: ByteArray?, obj: String?) {
        onSuccessResult(responseCode, requestCode, bytes, obj)
    }

    override fun onFailure(responseCode: Int, requestCode: Int, e: Exception?, obj: String?) {
        onFailureResult(responseCode, requestCode, e, obj)
    }

    /**
     * A continuation from suspendCoroutine can be resumed only once and throws
     * IllegalStateException on a second resume, so each instance must receive a single callback.
     */
    fun onSuccessResult(responseCode: Int, requestCode: Int, bytes: ByteArray?, s: String?) {
        this.continuation.resume("true")
    }

    fun onFailureResult(responseCode: Int, requestCode: Int, e: Exception?, s: String?) {
        this.continuation.resume(null)
    }
}
