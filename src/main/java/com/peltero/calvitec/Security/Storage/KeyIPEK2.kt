package com.peltero.calvitec.Security.Storage

import kotlinx.serialization.Serializable

/**
 * The DUKPT state held inside a version-1 IPEK record (the JSON text in its "Key" field): the
 * intermediate key registers as hex, which of them are in use, the key serial number and counter.
 */
@Serializable
data class KeyIPEK2(
    var intermediateKeys: List<String> = emptyList(),
    val keysInUseBits: String = "",
    val KSN: String = "",
    val CNT: String = "",
    val currentDerivationKey: Int = 0,
    val numofRegs: Int = 0,
)
