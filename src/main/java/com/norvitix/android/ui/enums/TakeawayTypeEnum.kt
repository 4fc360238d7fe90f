/*
 * Tells normal takeaway apart from party food takeaway, with no codes beyond ordinals.
 */
package com.norvitix.android.ui.enums

enum class TakeawayTypeEnum {
    NORMAL, PARTY_FOOD
}
