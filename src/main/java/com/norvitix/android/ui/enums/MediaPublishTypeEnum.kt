/*
 * Codes media publish kinds as 1 to 3 and maps a code back to its constant.
 */
package com.norvitix.android.ui.enums

enum class MediaPublishTypeEnum(val value: Int) {
    Restaurant(1), HomeCooking(2), Other(3);

    companion object {
        /**
         * Any code other than 2 or 3, such as 0 or 99, yields Restaurant.
         */
        fun fromValue(value: Int): MediaPublishTypeEnum {
            return when (value) {
                2 -> HomeCooking
                3 -> Other
                else -> Restaurant
            }
        }
    }
}
