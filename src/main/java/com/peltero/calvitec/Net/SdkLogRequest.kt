/*
 * Serializable log record holding a message, a numeric level, SDK and customer identifiers, and a
 * timestamp.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class SdkLogRequest(
    val sdkid: String,
    val customerid: String,
    val loglevel: Int,
    val log: String,
    val ts: Long
)
