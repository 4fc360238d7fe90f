/*
 * Groups TLS certificate and key strings, registration and status codes, identifiers and
 * attestation values into one mutable record that kotlinx.serialization can encode and decode.
 */
package com.peltero.calvitec.Security.Storage

import kotlinx.serialization.Serializable

/**
 * Only sdk_user_id has a default, so input that lacks it decodes to an empty string, while any
 * other missing field makes decoding fail.
 */
@Serializable
data class SdkRootData(
    var sdk_tls_cert: String,
    var sdk_tls_priv: String,
    var sdk_is_registered: Int,
    var sdk_status: Int,
    var sdk_sdk_id: String,
    var sdk_csr_id: String,
    var sdk_user_id: String = "",
    var sdk_attest_key: String,
    var sdk_attest_mac: String,
    var sdk_register_date: String,
    var sdk_emv_flag: String
)
