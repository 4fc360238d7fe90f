package com.peltero.sdk.headless.model.internal

import kotlinx.serialization.Serializable

/** The device's initial keys fetched from the host: card data encryption and PIN encryption, each stored under its alias. */
@Serializable
enum class DeviceKeyType(val keyAlias: String) {
    CARD_DATA_IK("card_data_ik"),
    CARD_PIN_IK("card_pin_ik"),
}
