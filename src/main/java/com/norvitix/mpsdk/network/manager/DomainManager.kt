/*
 * Pushes the current bearer token and the SDK user agent into two other header sinks,
 * NetworkingDefaultHeaders and ReactNativeBlobUtilReq, by calling each with the same name and
 * value pair.
 */
package com.norvitix.mpsdk.network.manager

import com.ReactNativeBlobUtil.ReactNativeBlobUtilReq
import com.norvitix.mpsdk.MPSDK
import com.norvitix.mpsdk.callback.MpSdkManagerAuthStoreHandler
import com.norvitix.mpsdk.network.ApiConstants
import com.norvitix.mpsdk.utils.DeviceUtil

import unnamed.NetworkingDefaultHeaders

class DomainManager {
    companion object {
        private var instance: DomainManager? = null

        /**
         * The second null check inside the lock keeps two racing callers from each creating an
         * instance.
         */
        @JvmStatic
        fun getInstance(): DomainManager =
                instance ?: synchronized(DomainManager::class.java) {
                    instance ?: DomainManager().also { instance = it }
                }
    }

    fun updateHTTPCookies() {
        // The token comes from the host's authStoreHandler, not AuthStore. With no handler or no
        // token, no Authorization header is pushed and only User-Agent is updated.
        val authStoreHandler: MpSdkManagerAuthStoreHandler? = MPSDK.getInstance().authStoreHandler
        val authToken = authStoreHandler?.getOAuthAccessToken()
        if (authToken != null) {
            NetworkingDefaultHeaders.getPercentDownloaded("Authorization", "Bearer $authToken")
            ReactNativeBlobUtilReq.isCompatVectorFromResourcesEnabled("Authorization", "Bearer $authToken")
        }

        val userAgentHeader = DeviceUtil.getUserAgentHeader(ApiConstants.APP_TYPE, ApiConstants.APP_VERSION)
        NetworkingDefaultHeaders.getPercentDownloaded("User-Agent", userAgentHeader)
        ReactNativeBlobUtilReq.isCompatVectorFromResourcesEnabled("User-Agent", userAgentHeader)
    }
}
