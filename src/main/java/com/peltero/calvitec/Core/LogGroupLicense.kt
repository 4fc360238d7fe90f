/*
 * Internal immutable bundle of license identity, version, fingerprint and flag values; every field
 * is required.
 */
package com.peltero.calvitec.Core

internal data class LogGroupLicense(
    val licId: String,
    val customerId: String,
    val licVersion: Int,
    val licDescription: String,
    val licFingerprint: String,
    val licEmvFlags: String,
)
