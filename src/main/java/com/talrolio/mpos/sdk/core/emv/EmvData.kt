package com.talrolio.mpos.sdk.core.emv

import com.talrolio.mpos.sdk.core.extensions.toHexString

/** A piece of EMV data the kernel keeps as bytes. */
interface EmvData {
    fun toByteArray(): ByteArray

    fun toHexString(): String = toByteArray().toHexString()
}
