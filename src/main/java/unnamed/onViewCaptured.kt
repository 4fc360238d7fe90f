package unnamed

/**
 * Told whether an ad slot got an ad (AdsManager.showInLayout, showInActivity).
 */
fun interface onViewCaptured<T> {
    fun onCallback(value: T)
}
