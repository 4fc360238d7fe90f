/*
 * Codes two booking menu filter options as the integers 2 and 3.
 */
package com.norvitix.android.ui.enums

enum class EnumBookingMenuFilterOptionType(val value: Int) {
    POI_MEMSHIP_TYPE(2), BIND_CARD_TYPE(3),
}
