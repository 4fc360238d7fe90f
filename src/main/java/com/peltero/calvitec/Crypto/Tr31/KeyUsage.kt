package com.peltero.calvitec.Crypto.Tr31

/** TR-31 key usage (header characters 5-6). */
enum class KeyUsage(val value: String) {
    _B0_BDK("B0"),
    _B1_INITIAL_DUKPT_KEY("B1"),
    _D0_DATA_ENCRYPTION("D0"),
    _K0_KEY_ENCRYPTION_OR_WRAPPING("K0"),
    _K1_TR31_KEY_BLOCK_PROTECTION("K1"),
    _M0_MAC_ISO16609("M0"),
    _M1_MAC_ISO9797_1("M1"),
    _M3_MAC_ISO9797_3("M3"),
    _M6_MAC_CMAC("M6"),
    _P0_PIN_ENCRYPTION("P0"),
    _V0_PIN_VERIFICATION("V0");

    companion object {
        /** The constant whose TR-31 code matches exactly; an unknown code is refused. */
        fun fromString(value: String): KeyUsage =
            values().find { it.value == value } ?: throw IllegalArgumentException("unknown TR-31 KeyUsage $value")
    }
}
