/*
 * Holds one booking entry point, premium menu detail, with code 1.
 */
package com.norvitix.android.ui.enums

enum class BookingEntryPointEnum(val value: Int) {
    PREMIUM_MENU_DETAIL(1),
}
