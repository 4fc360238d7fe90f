package com.talrolio.mpos.sdk.cardreader.config

/**
 * Terminal Type (9F35, EMV Book 4, Annex A1): who operates the terminal (financial institution,
 * merchant, cardholder), attended or not, and whether it is online only, offline with online
 * capability or offline only.
 */
enum class TerminalType(val value: String) {
    FINANCIAL_ATTENDED_ONLINE_ONLY("11"),
    FINANCIAL_ATTENDED_OFFLINE_WITH_ONLINE("12"),
    FINANCIAL_ATTENDED_OFFLINE_ONLY("13"),
    FINANCIAL_UNATTENDED_ONLINE_ONLY("14"),
    FINANCIAL_UNATTENDED_OFFLINE_WITH_ONLINE("15"),
    FINANCIAL_UNATTENDED_OFFLINE_ONLY("16"),
    MERCHANT_ATTENDED_ONLINE_ONLY("21"),
    MERCHANT_ATTENDED_OFFLINE_WITH_ONLINE("22"),
    MERCHANT_ATTENDED_OFFLINE_ONLY("23"),
    MERCHANT_UNATTENDED_ONLINE_ONLY("24"),
    MERCHANT_UNATTENDED_OFFLINE_WITH_ONLINE("25"),
    MERCHANT_UNATTENDED_OFFLINE_ONLY("26"),
    CARDHOLDER_UNATTENDED_ONLINE_ONLY("34"),
    CARDHOLDER_UNATTENDED_OFFLINE_WITH_ONLINE("35"),
    CARDHOLDER_UNATTENDED_OFFLINE_ONLY("36");

    companion object {
        /** The type with this two-digit code, or null for a code that is not one. */
        fun getEnumByValue(value: String): TerminalType? = values().firstOrNull { it.value == value }
    }
}
