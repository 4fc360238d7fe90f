/*
 * Maps each key encoding format to a fixed integer code and back.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode

enum class KeyEncodedEnum(val intValue: Int) {
    KEY_ENCODE_BINARY(1),
    KEY_ENCODE_PEM(2),
    KEY_ENCODE_B64(3),
    KEY_ENCODE_CJSON(4),
    ;

    companion object {
        /**
         * Unknown codes throw MHD_KMS_KEY_ENCODED_ERROR instead of returning null, so callers need
         * no null check.
         */
        fun fromIntValue(value: Int) = entries.firstOrNull { it.intValue == value }
            ?: throw MhdRuntimeException(
                MhdErrorCode.MHD_KMS_KEY_ENCODED_ERROR.code,
                "unknown key encoded format type (value=$value)"
            )
    }
}
