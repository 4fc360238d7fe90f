/*
 * Holds temporary access credentials, their expiry and the target space name; every field may be
 * null.
 */
package com.norvitix.android.network.models

data class ByteMediaTokenModel (
    val accessKeyID: String? = null,
    val secretAccessKey: String? = null,
    val sessionToken: String? = null,
    val expiredTime: String? = null,
    val currentTime: String? = null,
    val spaceName: String? = null
)
