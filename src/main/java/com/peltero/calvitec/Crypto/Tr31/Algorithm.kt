package com.peltero.calvitec.Crypto.Tr31

/** TR-31 key algorithm (header character 7). */
enum class Algorithm(val value: String) {
    _A_AES("A"),
    _D_DES("D"),
    _E_ELLIPTIC_CURVE("E"),
    _H_HMAC("H"),
    _R_RSA("R"),
    _S_DSA("S"),
    _T_TRIPLE_DES("T");

    companion object {
        /** The constant whose TR-31 code matches exactly; an unknown code is refused. */
        fun fromString(value: String): Algorithm =
            values().find { it.value == value } ?: throw IllegalArgumentException("unknown TR-31 Algorithm $value")
    }
}
