package com.peltero.sdk.headless.model.internal

import kotlinx.serialization.Serializable

/** How the host wrapped an initial key under the device's RSA key; minesecInt is the key store's wrap mode (1 PKCS#1 v1.5, 2 OAEP). */
@Serializable
enum class WrappingMethod(val minesecInt: Int) {
    RSA_PKCS1_V15(1),
    RSA_OAEP(2),
}
