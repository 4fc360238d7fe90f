/*
 * Serializable error record holding a status code, path, request id, title and message.
 */
package com.peltero.sdk.headless.service

import kotlinx.serialization.Serializable

@Serializable
data class GlueNetworkError(
    val status: Int,
    val path: String,
    val requestId: String,
    val title: String,
    val message: String,
)
