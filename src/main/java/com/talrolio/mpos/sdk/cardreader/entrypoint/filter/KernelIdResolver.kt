/*
 * Works out the kernel ID for a context from the card's kernel identifier bytes, falling back to
 * the configured ID or a KernelIdLookup by AID. It stores the result as hex in kernelId before
 * passing the context on, and an empty result drops the context. The when branches are tried in
 * order, so later ones only see a value of length 1 or 3 to 8 with a non-zero first byte.
 */
package com.talrolio.mpos.sdk.cardreader.entrypoint.filter

import com.talrolio.mpos.sdk.cardreader.entrypoint.candidate.CandidateContext
import com.talrolio.mpos.sdk.core.extensions.hexToByteArray
import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.talrolio.mpos.sdk.observable.Callback2
import com.talrolio.mpos.sdk.observable.Callback3
import kotlin.experimental.and

internal class KernelIdResolver : Callback3<Any> {
    private var zero: Byte = 0
    private val maxLength = 8
    private val flagMask: Byte = 0x80.toByte()
    private val idMask: Byte = 0x7F
    private val minLength = 3
    private val invalidLength = 2

    override fun onValue(callback: Callback2<Any>, value: Any) {
        val context = value as CandidateContext
        val foundKernelId = context.response.kernelId.content ?: byteArrayOf()
        val firstKernelId: Byte = foundKernelId.firstOrNull() ?: 0

        val kernelId = when {
            // Only a null value takes the configured kernel ID, and only when that ID is
            // non-empty; empty content falls to the next branch.
            context.response.kernelId.content == null && context.configuration.kernelId.length > 0 -> {
                val kid = context.configuration.kernelId
                val aid = context.configuration.applicationIdentifier

                kid.hexToByteArray()
            }
            // Lengths 0, 2 and over 8, or a first byte of 0x00, use the ID looked up from the
            // configured AID.
            foundKernelId.isEmpty() || foundKernelId.size == invalidLength || foundKernelId.size > maxLength || foundKernelId.first() == zero -> {
                KernelIdLookup.find(context.configuration.applicationIdentifier).kernelIdBytes
            }
            !hasFlagBits(firstKernelId) -> {
                // Bit 8 off: the kernel identifier read from the card is used as it is
                val selectedAid = context.selectedAid
                if (foundKernelId.first() and idMask == zero) KernelIdLookup.find(selectedAid).kernelIdBytes else foundKernelId
            }
            // With bit 8 set, a first byte of 0x80 or a one-byte value yields empty and drops the
            // context; 0x81 0x02 0x03 keeps all three bytes.
            hasFlagBits(firstKernelId) -> {
                val currentKernelId = foundKernelId
                val kernelId = if (foundKernelId.first() and idMask == zero) byteArrayOf() else currentKernelId
                if (foundKernelId.size < minLength) byteArrayOf() else kernelId
            }
            else -> byteArrayOf() // The next line will skip
        }

        if (kernelId.isEmpty()) {
            callback.clear()
        } else {
            val cidHex = kernelId.toHexString()
            context.kernelId = cidHex

            callback.emitNext(context)
        }
    }

    /**
     * True when bit 8 of the byte is set: 0x81 gives true, 0x7F false.
     */
    private fun hasFlagBits (byte: Byte) = (byte and flagMask) == flagMask
}
