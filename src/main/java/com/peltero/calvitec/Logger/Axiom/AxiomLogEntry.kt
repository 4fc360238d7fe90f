/*
 * Serializable record of one log line sent to Axiom, with _time holding an ISO instant string.
 */
package com.peltero.calvitec.Logger.Axiom

import kotlinx.serialization.Serializable

@Serializable
data class AxiomLogEntry(
    val _time: String = "",
    val threadName: String,
    val level: String,
    val loggerName: String,
    var message: String,
    var tags: Map<String, String>? = null,
)
