/*
 * Pairs each partner menu type code with a hex bullet colour string and looks up the colour by
 * code.
 */
package com.norvitix.android.ui.enums

enum class PartnerMenuTypeEnum(val menuType: Int, val bulletColor: String) {
    ALL_YOU_CAN_EAT(1, "#DF252A"),
    PARTY_PACK(2, "#00D3C2"),
    X_PERIENCE(3, "#79C3FF"),
    HUNGRY_HOME(4, "#BC64FF");

    companion object {
        /**
         * Matches the code against each constant's menuType; an unknown code, such as 0 or 5, gets
         * the all-you-can-eat colour #DF252A.
         */
        fun bulletColorFor(value: Int): String = when (value) {
            ALL_YOU_CAN_EAT.menuType -> {
                ALL_YOU_CAN_EAT.bulletColor
            }
            PARTY_PACK.menuType -> {
                PARTY_PACK.bulletColor
            }
            X_PERIENCE.menuType -> {
                X_PERIENCE.bulletColor
            }
            HUNGRY_HOME.menuType -> {
                HUNGRY_HOME.bulletColor
            }
            else -> {
                ALL_YOU_CAN_EAT.bulletColor
            }
        }
    }
}
