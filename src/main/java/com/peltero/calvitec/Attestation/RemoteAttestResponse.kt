/*
 * Serializable attestation result holding level, timestamp, error code and a mutable error detail
 * message.
 */
package com.peltero.calvitec.Attestation

import kotlinx.serialization.Serializable

@Serializable
data class RemoteAttestResponse(
    val attestLevel: String,
    val attestTs: Long,
    val errorCode: Int,
    var errorDetailMessage: String
) {
}
