/*
 * Serializable attestation request that wraps a single string payload.
 */
package com.peltero.calvitec.Attestation

import kotlinx.serialization.Serializable

@Serializable
data class attestRequest(
    val data: String
) {
}
