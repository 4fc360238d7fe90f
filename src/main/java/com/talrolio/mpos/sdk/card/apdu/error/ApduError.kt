package com.talrolio.mpos.sdk.card.apdu.error

import com.talrolio.mpos.sdk.core.extensions.toHexString

/** A card response whose status word is not 9000: the response bytes, status word last. */
open class ApduError(val bytes: ByteArray) {
    /** SW1 SW2 as an int, or -1 when the response is shorter than a status word. */
    val statusWord: Int
        get() = if (bytes.size >= 2) ((bytes[bytes.size - 2].toInt() and 0xFF) shl 8) or (bytes.last().toInt() and 0xFF) else -1

    override fun toString(): String = "${javaClass.simpleName}(${bytes.toHexString()})"
}
