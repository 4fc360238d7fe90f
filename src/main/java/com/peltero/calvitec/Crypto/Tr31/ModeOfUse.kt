package com.peltero.calvitec.Crypto.Tr31

/** TR-31 mode of use (header character 8). */
enum class ModeOfUse(val value: String) {
    _B_ENCRYPT_DECRYPT("B"),
    _C_GENERATE_VERIFY("C"),
    _D_DECRYPT_ONLY("D"),
    _E_ENCRYPT_ONLY("E"),
    _G_GENERATE_ONLY("G"),
    _N_NO_RESTRICTIONS("N"),
    _S_SIGNATURE_ONLY("S"),
    _T_SIGN_DECRYPT("T"),
    _V_VERIFY_ONLY("V"),
    _X_DERIVE_KEYS("X"),
    _Y_CREATE_KEY_VARIANTS("Y");

    companion object {
        /** The constant whose TR-31 code matches exactly; an unknown code is refused. */
        fun fromString(value: String): ModeOfUse =
            values().find { it.value == value } ?: throw IllegalArgumentException("unknown TR-31 ModeOfUse $value")
    }
}
