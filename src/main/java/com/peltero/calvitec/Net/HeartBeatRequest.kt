/*
 * Serializable heartbeat body pairing an Int counter with a Long ts.
 */
package com.peltero.calvitec.Net

import kotlinx.serialization.Serializable

@Serializable
data class HeartBeatRequest(val counter: Int, val ts: Long)
