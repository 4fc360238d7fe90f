/*
 * Models a registration request body for kotlinx.serialization.
 */
package com.peltero.calvitec.Net

import com.peltero.calvitec.Security.SdkContext
import kotlinx.serialization.Serializable

/**
 * Omitted ids default to empty strings; sdkversion defaults to SdkContext's value when each
 * instance is built.
 */
@Serializable
data class RegisterRequest(
    val licenseid: String,
    val customerid: String,
    val cywallID: String = "",
    val sdkversion: String = SdkContext.getSt_ro_sdk_version(),
    val terminal_id: String = "",
    val attestation_data: String,
    val attestation_mac: String
)
