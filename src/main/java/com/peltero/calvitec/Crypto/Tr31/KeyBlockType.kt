package com.peltero.calvitec.Crypto.Tr31

/** TR-31 key block version (header character 0). */
enum class KeyBlockType(val value: String) {
    _A_KEY_VARIANT_BINDING("A"),
    _B_TDEA_KEY_DERIVATION_BINDING("B"),
    _C_TDEA_KEY_VARIANT_BINDING("C"),
    _D_AES_KEY_DERIVATION("D");

    companion object {
        /** The constant whose TR-31 code matches exactly; an unknown code is refused. */
        fun fromString(value: String): KeyBlockType =
            values().find { it.value == value } ?: throw IllegalArgumentException("unknown TR-31 KeyBlockType $value")
    }
}
