/*
 * Supplies a polymorphic kotlinx.serialization serializer for the DataKey hierarchy, pairing five
 * subclasses with their generated serializers under one serial name. As a function object, it
 * builds a new serializer each time it is invoked.
 */
package com.peltero.calvitec.Security.Storage

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

@OptIn(InternalSerializationApi::class)
internal object DataKeySerializerProvider : () -> KSerializer<Any> {
    override fun invoke(): KSerializer<Any> {
        // The subclasses and subclassSerializers arrays are matched by position, so a new DataKey
        // variant must go at the same index in both. The result is cast to KSerializer<Any> to fit
        // the provider's declared type.
        return SealedClassSerializer<DataKey>(
            serialName = "com.peltero.calvitec.Security.Storage.DataKey",
            baseClass = DataKey::class,
            subclasses = arrayOf(
                DataKey.KeyDataIpekV1::class,
                DataKey.KeyDataIpekV4::class,
                DataKey.KeyDataV1::class,
                DataKey.KeyDataV2::class,
                DataKey.KeyDataV3::class,
            ),
            subclassSerializers = arrayOf(
                DataKey.KeyDataIpekV1.serializer(),
                DataKey.KeyDataIpekV4.serializer(),
                DataKey.KeyDataV1.serializer(),
                DataKey.KeyDataV2.serializer(),
                DataKey.KeyDataV3.serializer(),
            ),
        ) as KSerializer<Any>
    }
}
