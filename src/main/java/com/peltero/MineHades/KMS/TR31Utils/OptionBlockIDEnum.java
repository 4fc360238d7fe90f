/*
 * Maps two-letter TR-31 optional block identifiers to constants; fromCode resolves an identifier
 * read from a block.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.NoSuchOptionIDException;

/** TR-31 optional block identifier. */
public enum OptionBlockIDEnum {
    CERTIFICATE("CT"),
    HMAC_HASH_ALGORITHM("HM"),
    INITIAL_KEY_ID("IK"),
    KEY_CHECK_VALUE("KC"),
    KEY_BLOCK_VALUES("KP"),
    KEY_SET_ID("KS"),
    KEY_BLOCK_VERSION("KV"),
    PADDING_BLOCK("PB"),
    TIME_STAMP("TS");

    private final String code;

    OptionBlockIDEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code; any other code is refused. */
    public static OptionBlockIDEnum fromCode(String code) throws NoSuchOptionIDException {
        // Case-sensitive match on the whole string: "KC" gives KEY_CHECK_VALUE, while "kc" or
        // "KCX" throws NoSuchOptionIDException with the code as its message.
        for (OptionBlockIDEnum value : values()) {
            if (value.code.equals(code)) return value;
        }
        throw new NoSuchOptionIDException(code);
    }
}
