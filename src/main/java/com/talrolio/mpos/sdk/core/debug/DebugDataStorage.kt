package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData

/** Where the kernel keeps values for debugging, by name, as text. */
interface DebugDataStorage {
    fun put(key: String, obj: EmvData)

    fun put(key: String, obj: ByteArray?)

    fun put(key: String, obj: Boolean)

    fun get(key: String): String

    fun clear()
}
