/*
 * Serializable request body whose snake_case property names serve unchanged as the serialized
 * keys.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class AttestationRequest(
    val attestation_data: String,
    val attestation_mac: String,
    val ts: Long
)
