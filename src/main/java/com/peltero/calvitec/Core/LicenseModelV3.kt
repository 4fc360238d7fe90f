/*
 * Immutable license record, serializable with kotlinx.serialization, holding identifiers, flags
 * and server settings as plain strings.
 */
package com.peltero.calvitec.Core

import kotlinx.serialization.Serializable

@Serializable
data class LicenseModelV3(
    val licenseId: String,
    val licenseVersion: Int,
    val customerId: String,
    val customerName: String? = "",
    val description: String,
    val emvFlags: String,
    val amsTrustRootX509: String,
    val secServerUrl: String,
    val secServerPeerCertPinners: String,
    val dbgServerUrl: String,
    val dbgServerPeerCertPinners: String,
    val appSigningFingerprint: String,
)
