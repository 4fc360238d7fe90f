/*
 * Generic serializable server reply with a status code, a message, and an optional typed body that
 * defaults to null.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse<T>(
    val code: Int,
    val msg: String,
    val body: T? = null
)
