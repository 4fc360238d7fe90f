/*
 * Maps TR-31 single-character mode-of-use codes to constants; fromCode turns a header character
 * into its constant.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.UnrecognizedModeOfUseException;

/** TR-31 mode of use (header character 8). */
public enum ModeOfUseEnum {
    ENCRYPT_AND_DECRYPT("B"),
    MAC_CALCULATE_AND_VERIFY("C"),
    DECRYPT_ONLY("D"),
    ENCRYPT_ONLY("E"),
    MAC_GENERATE_ONLY("G"),
    NO_RESTRICTIONS("N"),
    SIGNATURE_ONLY("S"),
    SIGN_AND_DECRYPT("T"),
    VERIFY_ONLY("V"),
    DERIVE_KEYS("X"),
    CREATE_KEY_VARIANTS("Y");

    private final String code;

    ModeOfUseEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code; any other code is refused. */
    public static ModeOfUseEnum fromCode(String code) throws UnrecognizedModeOfUseException {
        // Case-sensitive match: "E" gives ENCRYPT_ONLY, while "e" or null throws
        // UnrecognizedModeOfUseException carrying the code as its message, so callers see which
        // character was refused.
        for (ModeOfUseEnum value : values()) {
            if (value.code.equals(code)) return value;
        }
        throw new UnrecognizedModeOfUseException(code);
    }
}
