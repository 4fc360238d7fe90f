package com.peltero.MineHades;

/**
 * Result codes of the MineHades SDK. 0 is success; the SDK's own errors sit in the 9871xx range
 * (987140 "kernel not set up" and 987142 "SDK not available" are the values MhdCPOC and
 * MhdSecurityImpl return literally).
 */
public enum MhdErrorCode {
    SUCCESS(0, "success"),
    ERR_UNKNOWN_CODE(-1, "unknown error"),
    MHD_SDK_NOT_INITIALIZED(987140, "SDK is not initialized"),
    MHD_SDK_LICENSE_INVALID(987141, "SDK license is invalid"),
    MHD_SDK_NOT_AVAILABLE(987142, "SDK is not available"),
    MHD_SDK_INVALID_PARAMETER(987143, "invalid parameter"),
    MHD_SDK_SECURITY_NOT_INITIALIZED(987144, "security module is not initialized"),
    MHD_SDK_SECURITY_NOT_REGISTERED(987145, "SDK is not registered"),
    MHD_GENERAL_ERROR(987146, "general error"),
    MHD_STORAGE_ERR_KEY_NOTFOUND(987150, "key not found in storage"),
    MHD_KMS_KEY_READ_ERROR(987160, "key read error"),
    MHD_KMS_KEY_TYPE_ERROR(987161, "key type error"),
    MHD_KMS_KEY_ENCODED_ERROR(987162, "key encoding error"),
    MHD_KMS_KEY_RSA_PARSEERROR(987163, "RSA key parse error"),
    MHD_KMS_INCORRECT_KEYSIZE(987164, "incorrect key size"),
    MHD_KMS_INCORRECT_MAC(987165, "incorrect MAC"),
    MHD_KMS_INCORRECT_ENCRYPT(987166, "encryption error"),
    MHD_KMS_NOTSUPPORTED_TR31(987167, "TR-31 block not supported"),
    MHD_EMV_NFC_DISABLED(987170, "NFC is disabled"),
    MHD_EMV_NFC_PERMISSION_MISS(987171, "NFC permission is missing"),
    MHD_EMV_ADB_ENABLED(987172, "USB debugging is enabled");

    private final int code;
    private final String msg;

    MhdErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The code's entry, or ERR_UNKNOWN_CODE for a code not listed. */
    public static MhdErrorCode fromCode(int code) {
        for (MhdErrorCode c : values()) {
            if (c.code == code) return c;
        }
        return ERR_UNKNOWN_CODE;
    }
}
