/*
 * Holds one app's package, name, version, foreground state, permissions and side-load flag.
 */
package com.peltero.calvitec.Logger

internal data class LogGroupAppStatus(
    val packageName: String,
    val appName: String,
    val appVersion: String,
    val inForeground: Boolean,
    val permission: List<String>,
    val isSideLoaded: Boolean
)
