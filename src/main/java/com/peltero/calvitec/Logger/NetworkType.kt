/*
 * Lists the connection kinds stored as networkType in the device status snapshot.
 */
package com.peltero.calvitec.Logger

internal enum class NetworkType {
    WIFI,
    MOBILE,
    NONE
}
