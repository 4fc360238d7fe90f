package unnamed

import com.bytedance.ies.nle.editor_jni.NLEError

/**
 * Both lookups suspend and may return null, so callers need a fallback.
 */
interface ErrorMessageResolver {
    /**
     * Resolves an error message.
     * @param msg error message
     * @return resolved error message
     */
    suspend fun resolveMessage(msg: String): String?

    /**
     * Resolves an error code.
     * @param errorCode error code
     * @return resolved NLEError
     */
    suspend fun resolveError(errorCode: String): NLEError?
}
