/*
 * One audit record: device and app details, level, timestamp and event.
 */
package com.peltero.calvitec.Logger.AuditDBHelper

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates its serializer, so AuditEvent must be serializable too.
 */
@Serializable
data class AuditMessage(
    val apkPackageName: String,
    val androidId: String,
    val model: String,
    val manufacture: String,
    val release: String,
    val androidSdkLevel: Int,
    val sdkVersion: String,
    val eventLevel: Int,
    val timeStamp: Long,
    val event: AuditEvent,
)
