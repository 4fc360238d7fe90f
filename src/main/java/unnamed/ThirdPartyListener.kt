package unnamed

/**
 * Told when a third-party partner (AIA) bind or splash flow of ThirdPartyHelper has completed.
 */
interface ThirdPartyListener {
    fun onComplete()
}
