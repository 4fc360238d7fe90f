/*
 * Parses a card feature-bit block held as raw bytes and exposes which optional features it
 * enables. Each derived value is computed once in the constructor, and only when the block is
 * longer than three bytes. Shorter input yields false flags, zero lengths and a single-zero
 * featureBytes.
 */
package com.talrolio.mpos.sdk.cardreader.kernel.flow.optionalfeature.data

import com.talrolio.mpos.sdk.core.data.ByteInfo
import com.talrolio.mpos.sdk.core.emv.ClearableEmvData
import com.talrolio.mpos.sdk.core.extensions.tlv.clear
import com.talrolio.mpos.sdk.core.extensions.toUnsignedInt

class FeatureBits(private val content: ByteArray) : ClearableEmvData {
    private val headerLength = 3
    private val featureOffset = headerLength
    val hasFeatureBits: Boolean = (content.size > featureOffset)
    // The first byte carries the feature flags
    private val byteInfo = if(content.size > featureOffset) ByteInfo(content.first()) else ByteInfo()
    // Upper five bits of the second byte
    val dataStorageLength = if(content.size > featureOffset) (content[ByteInfo.BitIndex.SECOND.ordinal].toUnsignedInt() shr  3) else 0
    private val thirdByte = if(content.size > featureOffset) content[ByteInfo.BitIndex.THIRD.ordinal].toUnsignedInt() else 0
    val featureBytes = if(content.size > featureOffset) content.copyOfRange(ByteInfo.BitIndex.FOURTH.ordinal, content.size) else byteArrayOf(0x00)
    /**
     * This needs the flag bit plus a non-zero storage length and a non-zero third byte; if any of
     * them is zero, the result is false.
     */
    val dataStorageSupported = byteInfo.getBitValue(ByteInfo.BitIndex.FIRST) && dataStorageLength > 0 && thirdByte > 0
    val tearingRecoveryFlag = byteInfo.getBitValue(ByteInfo.BitIndex.THIRD)
    val extendedLoggingFlag = byteInfo.getBitValue(ByteInfo.BitIndex.SECOND)


    override fun clear() = content.clear()
    /**
     * Returns the backing array itself, not a copy. The values above are not recomputed after
     * clear(); copy() gives an independent instance.
     */
    override fun toByteArray(): ByteArray = content
    override fun toString(): String {
        return this.toHexString()
    }
    fun copy(): FeatureBits {
        return FeatureBits(content.copyOf())
    }
}
