/*
 * Maps TR-31 key usage codes to constants and back: getCode gives the two-character code, and
 * fromCode finds the constant for a code read from a header.
 */
package com.peltero.MineHades.KMS.TR31Utils;

import com.peltero.MineHades.KMS.Exceptions.NoSuchKeyUsageException;

/** TR-31 key usage (header characters 5-6). */
public enum KeyUsageEnum {
    BDK("B0"),
    INITIAL_DUKPT_KEY("B1"),
    BASE_KEY_VARIANT("B2"),
    CVK("C0"),
    DATA_ENCRYPTION("D0"),
    ASYMMETRIC_DATA_ENCRYPTION("D1"),
    EMV_APPLICATION_CRYPTOGRAM("E0"),
    EMV_SECURE_MESSAGING_CONFIDENTIALITY("E1"),
    EMV_SECURE_MESSAGING_INTEGRITY("E2"),
    EMV_DATA_AUTHENTICATION_CODE("E3"),
    EMV_DYNAMIC_NUMBERS("E4"),
    EMV_CARD_PERSONALIZATION("E5"),
    EMV_OTHER("E6"),
    INITIALIZATION_VECTOR("I0"),
    KEY_ENCRYPTION_OR_WRAPPING("K0"),
    TR31_KEY_BLOCK_PROTECTION("K1"),
    TR34_ASYMMETRIC_KEY("K2"),
    ASYMMETRIC_KEY_AGREEMENT("K3"),
    MAC_ISO16609("M0"),
    MAC_ISO9797_1_ALG1("M1"),
    MAC_ISO9797_1_ALG2("M2"),
    MAC_ISO9797_1_ALG3("M3"),
    MAC_ISO9797_1_ALG4("M4"),
    MAC_ISO9797_1_ALG5("M5"),
    MAC_CMAC("M6"),
    MAC_HMAC("M7"),
    PIN_ENCRYPTION("P0"),
    ASYMMETRIC_DIGITAL_SIGNATURE("S0"),
    ASYMMETRIC_CA_KEY("S1"),
    ASYMMETRIC_NON_X9_24("S2"),
    PIN_VERIFICATION_KPV("V0"),
    PIN_VERIFICATION_IBM3624("V1"),
    PIN_VERIFICATION_VISA_PVV("V2");

    private final String code;

    KeyUsageEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /** The constant with this code; any other code is refused. */
    public static KeyUsageEnum fromCode(String code) throws NoSuchKeyUsageException {
        // Linear search over values() with case-sensitive equals. "D0" gives DATA_ENCRYPTION,
        // while "d0" or an unlisted code such as "Z9" matches nothing. The codes are distinct, so
        // at most one constant can match.
        for (KeyUsageEnum value : values()) {
            if (value.code.equals(code)) return value;
        }
        // A null code matches no constant either and ends up here with a null message.
        throw new NoSuchKeyUsageException(code);
    }
}
