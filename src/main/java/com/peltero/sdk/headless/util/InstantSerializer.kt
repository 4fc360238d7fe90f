/*
 * Serializes Instant as an ISO-8601 string. Instant.toString writes the UTC form ending in Z, and
 * Instant.parse reads that same form back, so values round-trip.
 */
package com.peltero.sdk.headless.util

import java.time.Instant

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InstantSerializer : KSerializer<Instant> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Instant", PrimitiveKind.STRING)

    /**
     * Malformed text throws DateTimeParseException, which ends the decoding.
     */
    override fun deserialize(decoder: Decoder) = Instant.parse(decoder.decodeString())

    override fun serialize(
        encoder: Encoder,
        value: Instant
    ) = encoder.encodeString(value.toString())
}
