package com.peltero.calvitec.Logger

/**
 * OS and kernel information snapshot.
 *
 */
internal data class LogGroupOsStatus(
    // OS kernel version
    val kernelVersion: String,

    // OS info
    val osName: String,
    val isRooted: Boolean,
    val osVersion: String,

    )
