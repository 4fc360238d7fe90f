package unnamed

/**
 * Told whether an ad slot got an ad (AdsManager.showInLayout, showInActivity).
 */
fun interface GenericCallback<T> {
    fun onCallback(value: T)
}
