/*
 * Card brand display names, held as compile-time string constants.
 */
package com.peltero.MineHades.vo

object CardBrand {
    const val VISA = "VISA"
    const val MASTER_CARD = "MasterCard"
    const val AMEX = "AMEX"
    const val UPI = "UnionPay"
    const val JCB = "JCB"
    const val DISCOVER = "Discover"
}
