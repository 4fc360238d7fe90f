/*
 * Receives a result, optionally with audio loudness, or an error code and message.
 */
package unnamed

interface ResultCallback<T> {
    fun onResult(result: T)
    fun onResult(result: T, audioLoudness: Float)
    fun onError(errorCode: Int, errorInfo: String)
}
