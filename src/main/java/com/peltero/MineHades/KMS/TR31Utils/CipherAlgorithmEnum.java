package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.NoSuchAlgorithmException;

/** TR-31 key algorithm (header character 7). */
public enum CipherAlgorithmEnum {
    AES("A"),
    DEA("D"),
    ELLIPTIC_CURVE("E"),
    HMAC("H"),
    RSA("R"),
    DSA("S"),
    TDEA("T");

    private final String code;

    CipherAlgorithmEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code; any other code is refused. */
    public static CipherAlgorithmEnum fromCode(String code) throws NoSuchAlgorithmException {
        for (CipherAlgorithmEnum value : values()) {
            if (value.code.equals(code)) return value;
        }
        throw new NoSuchAlgorithmException(code);
    }
}
