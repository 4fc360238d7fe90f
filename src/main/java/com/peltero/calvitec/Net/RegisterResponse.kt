/*
 * Models a registration reply; a missing cert decodes as empty.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class RegisterResponse(
    val cert: String = "",
    val id: String,
    val token: String
)
