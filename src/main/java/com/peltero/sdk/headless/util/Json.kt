/*
 * Builds the shared Json instance that loadJsonFromAsset decodes with. The module registers
 * polymorphic subclasses so values typed as Any or PoiRequest can be written and read with a type
 * discriminator. The lazy jsonUtil adds lenient parsing and tolerance of unknown keys.
 */
package com.peltero.sdk.headless.util

import com.peltero.sdk.headless.model.setup.SdkInitResp
import com.peltero.sdk.headless.model.transaction.Amount
import com.peltero.sdk.headless.model.transaction.PoiRequest
import com.peltero.sdk.headless.model.transaction.Transaction

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/**
 * Configured JSON util. Decode will be lenient and ignore unknown keys,
 * encode FORCE encode default values (e.g. don't omit null value)
 */
private val module = SerializersModule {
    // Only these three classes can be serialized through a property typed Any; any other runtime
    // type fails with a SerializationException.
    polymorphic(Any::class) {
        subclass(Amount::class, Amount.serializer())
        subclass(SdkInitResp::class, SdkInitResp.serializer())

        subclass(Transaction::class, Transaction.serializer())
    }

    // A PoiRequest subtype left out of this list cannot be encoded or decoded polymorphically.
    polymorphic(PoiRequest::class) {
        subclass(PoiRequest.ActionNew::class, PoiRequest.ActionNew.serializer())
        subclass(PoiRequest.ActionVoid::class, PoiRequest.ActionVoid.serializer())
        subclass(PoiRequest.ActionLinkedRefund::class, PoiRequest.ActionLinkedRefund.serializer())
        subclass(PoiRequest.ActionAuthComp::class, PoiRequest.ActionAuthComp.serializer())
        subclass(PoiRequest.ActionAdjust::class, PoiRequest.ActionAdjust.serializer())
        subclass(PoiRequest.Query::class, PoiRequest.Query.serializer())
    }
}

/**
 * Created on first access and reused afterwards.
 */
val jsonUtil by lazy {
    Json {
        serializersModule = module
        // Accepts relaxed input such as unquoted string values.
        isLenient = true
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
