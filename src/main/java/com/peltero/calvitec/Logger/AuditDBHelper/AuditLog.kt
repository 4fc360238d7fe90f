/*
 * Row read back from the audit table: id, text, stored HMAC tag and its verification result.
 */
package com.peltero.calvitec.Logger.AuditDBHelper

data class AuditLog(
    val id: String,
    val message: String,
    val mac: String,
    val verify: Boolean,

    var actionDone: Boolean = false
)
