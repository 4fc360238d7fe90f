/*
 * Keeps debug values as strings in a map, with byte data as hex text; a later put with the same
 * key replaces the earlier value.
 */
package com.talrolio.mpos.sdk.core.debug

import com.talrolio.mpos.sdk.core.emv.EmvData
import com.talrolio.mpos.sdk.core.extensions.toHexString

class DefaultDebugDataStorage(
        private val storage: MutableMap<String, String> = mutableMapOf()
) : DebugDataStorage {

    override fun put(key: String, obj: EmvData) {
        storage[key] = obj.toHexString()
    }

    override fun put(key: String, obj: ByteArray?) {
        storage[key] = obj?.toHexString().orEmpty()
    }

    override fun put(key: String, obj: Boolean) {
        storage[key] = obj.toString()
    }

    /**
     * Missing keys and null arrays both read as an empty string.
     */
    override fun get(key: String) = storage[key].orEmpty()

    override fun clear() = storage.clear()
}
