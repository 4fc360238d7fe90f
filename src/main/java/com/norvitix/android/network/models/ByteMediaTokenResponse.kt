/*
 * Pairs a status code, defaulting to 0, with optional token credentials.
 */
package com.norvitix.android.network.models

data class ByteMediaTokenResponse (
    val status: Int = 0,
    val response: ByteMediaTokenModel? = null
)
