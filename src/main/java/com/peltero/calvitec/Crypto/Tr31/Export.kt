package com.peltero.calvitec.Crypto.Tr31

/** TR-31 exportability (header character 11). */
enum class Export(val value: String) {
    _E_EXPORTABLE("E"),
    _N_NON_EXPORTABLE("N"),
    _S_SENSITIVE("S");

    companion object {
        /** The constant whose TR-31 code matches exactly; an unknown code is refused. */
        fun fromString(value: String): Export =
            values().find { it.value == value } ?: throw IllegalArgumentException("unknown TR-31 Export $value")
    }
}
