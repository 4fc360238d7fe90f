package com.peltero.calvitec.Logger

/**
 * Current device runtime status snapshot.
 *
 */
internal data class LogGroupDeviceStatus(
    // NFC, developer mode and network status
    val isNfcEnabled: Boolean,
    val isDeveloperModeEnabled: Boolean,
    val networkType: NetworkType,
    val networkConnected: Boolean,

    // Emulator flag
    val isSimulator: Boolean,
    )
