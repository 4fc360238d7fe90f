/*
 * Status codes used when a request fails without an HTTP response.
 */
package com.norvitix.mpsdk.reactmodule

object RNConstants {
    object ErrorCode {
        const val HttpNetworkError = -1
        const val HttpTimeout = 408
    }
}
