/*
 * Kotlinx-serializable request holding an integer size and a Long timestamp.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class RandomNumberRequest(
    val size: Int,
    val ts: Long,
)
