/*
 * Supplies a kotlinx.serialization serializer that writes and reads UInt values through the
 * encoder's and decoder's Long methods.
 */
package com.peltero.calvitec.Security.Storage

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a UInt as a Long holding its unsigned value.
 */
object UIntSerializer : KSerializer<UInt> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("UIntMS", PrimitiveKind.INT)

    /**
     * Long.toUInt keeps only the low 32 bits, so a stored 4294967296 decodes to 0 instead of
     * failing.
     */
    override fun deserialize(decoder: Decoder): UInt = decoder.decodeLong().toUInt()
    /**
     * Widening to Long keeps values above Int.MAX_VALUE positive, so UInt.MAX_VALUE is written as
     * 4294967295, not as -1.
     */
    override fun serialize(encoder: Encoder, value: UInt) {
        encoder.encodeLong(value.toLong())
    }
}
