/*
 * Contract for sources that hand a DecoderContext to a registered Callback through onDecoded.
 */
package unnamed

interface DecoderContextProvider {
    interface Callback {
        fun onDecoded(decoderContext: DecoderContext)
    }

    fun setCallback(callback: Callback)
}
