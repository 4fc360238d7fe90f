package com.sylatix.gateway.android.sdk

import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAP_KEYS
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAP_KEY_TOKEN
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAY_KEY_CARD_CCV
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAY_KEY_CARD_NUMBER
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAY_KEY_EXP_MONTH
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_MAY_KEY_EXP_YEAR
import com.sylatix.gateway.android.sdk.NorviTixGateway.Companion.GATEWAY_VALUE_FAILED_VALUES

/**
 * Puts the typed card fields under the gateway's card keys.
 */
fun GatewayMap.addCardInfo(cardNumber: String, securityCode: String, expiryMonth: String, expiryYear: String): GatewayMap =
    set(GATEWAY_MAY_KEY_CARD_NUMBER, cardNumber)
        .set(GATEWAY_MAY_KEY_CARD_CCV, securityCode)
        .set(GATEWAY_MAY_KEY_EXP_MONTH, expiryMonth)
        .set(GATEWAY_MAY_KEY_EXP_YEAR, expiryYear)

/**
 * Pays with a saved card: its gateway token stands for the card fields.
 */
fun GatewayMap.addToken(token: String): GatewayMap = set(GATEWAY_MAP_KEY_TOKEN, token)

fun GatewayMap.removeToken(): GatewayMap {
    remove(GATEWAY_MAP_KEY_TOKEN)
    return this
}

/**
 * True when any recommendation or summary status in the ACS result says the payer failed 3-D
 * Secure or must not go on. A missing result is not a failure.
 */
val GatewayMap?.is3DSFailed: Boolean
    get() = this != null && GATEWAY_MAP_KEYS.any { GATEWAY_VALUE_FAILED_VALUES.contains(get(it)) }

/**
 * The session's region code ("test", "ap", "na", "eu"); any other code is Asia Pacific.
 */
fun toMPGSRegion(region: String?): GatewayRegion = when (region) {
    "test" -> GatewayRegion.MTF
    "na" -> GatewayRegion.NORTH_AMERICA
    "eu" -> GatewayRegion.EUROPE
    else -> GatewayRegion.ASIA_PACIFIC
}
