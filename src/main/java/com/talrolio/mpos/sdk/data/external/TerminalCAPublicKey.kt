/*
 * Holds a terminal CA public key as hex strings and lazily decodes the exponent to bytes on first
 * access.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.core.extensions.hexToByteArray

data class TerminalCAPublicKey(
    val publicKeyIndex: String = "",
    val publicKeyModulus: String = "",
    val exponent: String = "",
    val checksum: String? = ""
) {
    // An odd-length exponent is left-padded with '0' before hex decoding
    internal val exponentInHex: ByteArray by lazy {
        if (exponent.length % 2 == 0) {
            exponent.hexToByteArray()
        } else {
            // For example "10001" (five digits) becomes "010001" and decodes to three bytes.
            exponent.padStart(exponent.length + 1, '0').hexToByteArray()
        }
    }
}
