/*
 * Codes three billing item kinds as the integers 3, 101 and 103.
 */
package com.norvitix.android.ui.enums

enum class BillingItemTypeEnum(val value: Int) {
    PROMO_CODE(3), REGULAR_BOOKING_MENU(101), PREMIUM_BOOKING_MENU(103),
}
