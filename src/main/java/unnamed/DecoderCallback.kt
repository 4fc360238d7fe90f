/*
 * Callback for decoder setup; only the error handler has an empty default.
 */
package unnamed

interface DecoderCallback {
    fun onDecoderInitialized(decoderInitialized: DecoderInitializedEvent?)
    fun onError(text: String? = null) {}
}
