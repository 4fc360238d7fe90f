/*
 * Keeps an SDK's registration record as mutable properties, all strings except the Int
 * sdk_is_registered.
 */
package com.peltero.calvitec.Core

import kotlinx.serialization.Serializable

/**
 * Property names serve as the serialized keys, so renaming one changes the encoded form.
 */
@Serializable
data class SdkRegisterData(

    // Public Certificate
    var sdk_tls_cert: String,

    // PrivateKey
    var sdk_tls_priv: String,

    var sdk_is_registered: Int,

    var sdk_sdk_id: String,

    var sdk_csr_id: String,

    var sdk_user_id: String,

    var sdk_attest_key: String,

    var sdk_attest_mac: String,

    var sdk_register_date: String,

    var sdk_emv_flag: String,

    var sdk_kek_pk: String,

    var sdk_kek_priv: String
)
