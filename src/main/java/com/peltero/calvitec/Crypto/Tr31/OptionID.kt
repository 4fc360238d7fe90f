/*
 * Lists the known option identifiers and maps option ID text onto them.
 */
package com.peltero.calvitec.Crypto.Tr31

enum class OptionID {
    CT, HM, IK, KC, KP, KS, KV, PB, TS;
    companion object {
        fun fromString(value: String): OptionID? {
            // The match is exact and case-sensitive, and unknown text returns null.
            return values().find { it.toString() == value }
        }
    }
}
