/*
 * Codes three membership binding states as 0, 4 and 10.
 */
package com.norvitix.android.ui.enums

enum class EnumMembershipBindStatus(val value: Int) {
    NO_CONNECT(0), NO_VERIFIED(4), BINDED(10),
}
