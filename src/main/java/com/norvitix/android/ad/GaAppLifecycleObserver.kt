package com.norvitix.android.ad

/**
 * The app-wide custom targeting passed with ad requests (AdsManager's trackingParams; the ads
 * manager applies it only when non-personalised ads are on). Nothing in the app adds entries yet.
 */
object GaAppLifecycleObserver {
    private val params = HashMap<String, String>()

    @JvmStatic
    fun getInstance(): HashMap<String, String> = params
}
