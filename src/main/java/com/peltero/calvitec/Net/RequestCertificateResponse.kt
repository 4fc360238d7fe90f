/*
 * Serializable response holding a certificate string and two attestation key strings.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestCertificateResponse(
    val cert: String,
    val attestEncKey: String,
    val attestMacKey: String
)
