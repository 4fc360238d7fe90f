package com.peltero.sdk.headless.model.internal

import kotlinx.serialization.Serializable

/**
 * Property names become serialized field names, so renaming one changes the wire format.
 */
@Serializable
data class InitialKey(
    /**
     * Key ID.
     */
    val keyId: String,

    /**
     * The hex of the wrapped initial key.
     */
    val wrappedKeyHex: String,

    /**
     * The wrapping method.
     */
    val wrappingMethod: WrappingMethod,

    val deviceKeyType: DeviceKeyType,
)
