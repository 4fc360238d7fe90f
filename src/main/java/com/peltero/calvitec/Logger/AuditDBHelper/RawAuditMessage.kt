/*
 * Flat audit entry: level, message, from, result and timestamp, without @Serializable.
 */
package com.peltero.calvitec.Logger.AuditDBHelper

data class RawAuditMessage(
    val eventLevel: Int,
    val message: String,
    val from: String,
    val result: String,
    val timeStamp: Long,
)
