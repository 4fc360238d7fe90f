/*
 * Serializable response holding one attest_level string, keyed by that property name.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class AttestationResponse(val attest_level: String)
