/*
 * Serializes java.util.Currency as a string. Encoding writes the Currency's toString, its ISO 4217
 * code such as "EUR", and decoding passes the string to the toCurrency extension from the
 * transaction model, so both directions use the same code form.
 */
package com.peltero.sdk.headless.util

import com.peltero.sdk.headless.model.transaction.toCurrency

import java.util.Currency

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CurrencySerializer : KSerializer<Currency> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Currency", PrimitiveKind.STRING)

    /**
     * How an unknown code fails is decided by toCurrency, not by this serializer.
     */
    override fun deserialize(decoder: Decoder) = decoder.decodeString().toCurrency()

    override fun serialize(
        encoder: Encoder,
        value: Currency
    ) = encoder.encodeString(value.toString())
}
