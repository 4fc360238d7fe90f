/*
 * Lets a callback register to receive a DecoderInitialized value through onDecoded.
 */
package unnamed

interface DecoderEventSource {
    fun register(callback: Callback)

    interface Callback {
        fun onDecoded(decoderInitialized: DecoderInitialized)
    }
}
