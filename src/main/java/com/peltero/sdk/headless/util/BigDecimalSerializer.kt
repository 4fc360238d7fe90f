/*
 * Serializes BigDecimal as a JSON string rather than a number, so the exact decimal text,
 * including its scale, passes through unchanged; deserialize rebuilds the value with the
 * BigDecimal string constructor.
 */
package com.peltero.sdk.headless.util

import java.math.BigDecimal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object BigDecimalSerializer : KSerializer<BigDecimal> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("BigDecimal", PrimitiveKind.STRING)

    /**
     * Text that is not a decimal throws NumberFormatException; "12.50" keeps scale 2.
     */
    override fun deserialize(decoder: Decoder) = BigDecimal(decoder.decodeString())

    /**
     * toString may use exponent form, e.g. "1E+3", which the string constructor parses back.
     */
    override fun serialize(
        encoder: Encoder,
        value: BigDecimal
    ) = encoder.encodeString(value.toString())
}
