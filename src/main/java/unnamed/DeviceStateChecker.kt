package unnamed

import android.content.Context

/**
 * Stand-in for the device-attestation check whose result CreateTransactionRunner sends as the
 * X-Authenticity header of a pay-at-table transaction. No attestation service can be had here, so
 * check() gives null: the header is left out and the server-side check stays in force (nothing is
 * faked).
 */
class DeviceStateChecker(@Suppress("unused") private val context: Context) {
    fun check(): String? = null
}
