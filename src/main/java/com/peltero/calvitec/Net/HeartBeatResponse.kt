/*
 * Kotlinx-serializable heartbeat reply: SDK status text, integer attestation and block fields,
 * string timestamp.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class HeartBeatResponse(
    val sdk_status: String,
    val request_attestation: Int,
    val block: Int,
    val ts: String,
)
