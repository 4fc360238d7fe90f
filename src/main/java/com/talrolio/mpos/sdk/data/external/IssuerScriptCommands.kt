/*
 * Holds issuer script command bytes, built from raw bytes, a hex string or a Tlv's encoding, and
 * reports whether any bytes are present. Equality and hashing compare array contents rather than
 * identity.
 */
package com.talrolio.mpos.sdk.data.external

import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.tlv.clear

/**
 * Issuer Script Commands
 */
data class IssuerScriptCommands(
    private val content: ByteArray = byteArrayOf()
) : ClearableEmvData {
    /**
     * Evaluated once at construction; empty content means no scripts are available.
     */
    val isAvailable = content.isNotEmpty()
    /**
     * Hands out the backing array, which clear() also acts on.
     */
    override fun toByteArray(): ByteArray = content

    constructor(content: String) : this(content.hexToByteArray())
    constructor(content: Tlv) : this(content.toByteArray())

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IssuerScriptCommands

        if (!content.contentEquals(other.content)) return false
        if (isAvailable != other.isAvailable) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes by array contents to stay consistent with equals, which uses contentEquals.
        var result = content.contentHashCode()
        result = 31 * result + isAvailable.hashCode()
        return result
    }

    override fun clear() {
        content.clear()
    }

    override fun toString(): String {
        return "IssuerScriptCommands(content=${content.contentToString()})"
    }
}
