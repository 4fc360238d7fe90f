/*
 * Serializable request payload: a token, a public key with its SHA-256 digest, and optional CSR
 * fields.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
internal data class RequestCertificate(
    val token: String,
    val csrid: String = "",
    val csr: String = "",
    val csr_sha256: String = "",
    val pk: String,
    val pk_sha256: String,
)
