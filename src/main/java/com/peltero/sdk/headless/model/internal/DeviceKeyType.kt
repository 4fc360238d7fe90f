package com.peltero.sdk.headless.model.internal

import kotlinx.serialization.Serializable

/**
 * The device's initial keys fetched from the host: card data encryption and PIN encryption, each stored under its alias.
 * msKeyProp: alias of the working key derived from it, the one MhdPay reads when it encrypts card data / the PIN block.
 */
@Serializable
enum class DeviceKeyType(val keyAlias: String, val msKeyProp: String) {
    CARD_DATA_IK("card_data_ik", "cardkey"),
    CARD_PIN_IK("card_pin_ik", "pinkey"),
}
