/*
 * Declares one no-argument callback, onCountersUpdated, which carries no data to implementers.
 */
package unnamed

interface DecoderCounterListener {
    fun onCountersUpdated()
}
