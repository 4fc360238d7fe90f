/*
 * Serializable record of one audited action: identifiers, message, source and result, all as
 * strings.
 */
package com.peltero.calvitec.Logger.AuditDBHelper

import kotlinx.serialization.Serializable

@Serializable
data class AuditEvent(
    val sdkId: String,
    val licenseId: String,
    val customerId: String,
    val message: String,
    val from: String,
    val result:String
)
