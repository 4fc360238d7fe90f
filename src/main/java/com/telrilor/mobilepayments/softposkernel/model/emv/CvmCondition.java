package com.telrilor.mobilepayments.softposkernel.model.emv;

import com.telrilor.mobilepayments.softposkernel.model.util.Util;

/**
 * One Cardholder Verification Rule of a CVM List (tag 8E): the CVM code byte, the condition code
 * byte and the list's amounts X and Y (EMV Book 3, Annex C3).
 */
public class CvmCondition {

    /**
     * The CVM of the rule's low six bits. The order of the constants is read by position in
     * EmvProcessor and EmvTerminalState.
     */
    public enum CvmMethod {
        FAIL_PROCESSING,
        NO_CVM_REQUIRED,
        PLAINTEXT_PIN_BY_ICC,
        PLAINTEXT_PIN_BY_ICC_AND_SIGNATURE,
        ENCIPHERED_PIN_ONLINE,
        ENCIPHERED_PIN_BY_ICC,
        ENCIPHERED_PIN_BY_ICC_AND_SIGNATURE,
        SIGNATURE,
        RFU_EMV,
        RFU_PAYMENT_SYSTEM,
        RFU_ISSUER,
        UNKNOWN;

        static CvmMethod of(int code) {
            switch (code & 0x3F) {
                case 0x00: return FAIL_PROCESSING;
                case 0x01: return PLAINTEXT_PIN_BY_ICC;
                case 0x02: return ENCIPHERED_PIN_ONLINE;
                case 0x03: return PLAINTEXT_PIN_BY_ICC_AND_SIGNATURE;
                case 0x04: return ENCIPHERED_PIN_BY_ICC;
                case 0x05: return ENCIPHERED_PIN_BY_ICC_AND_SIGNATURE;
                case 0x1E: return SIGNATURE;
                case 0x1F: return NO_CVM_REQUIRED;
                default:
                    int c = code & 0x3F;
                    if (c >= 0x06 && c <= 0x1D) return RFU_EMV;
                    if (c >= 0x20 && c <= 0x2F) return RFU_PAYMENT_SYSTEM;
                    if (c >= 0x30 && c <= 0x3E) return RFU_ISSUER;
                    return UNKNOWN;
            }
        }
    }

    public final byte cvmCode;
    public final byte conditionCode;
    public final long amountX;
    public final long amountY;
    public final CvmMethod method;

    public CvmCondition(byte cvmCode, byte conditionCode, long amountX, long amountY) {
        this.cvmCode = cvmCode;
        this.conditionCode = conditionCode;
        this.amountX = amountX;
        this.amountY = amountY;
        this.method = CvmMethod.of(cvmCode);
    }

    /** Bit 7 of the CVM code clear: a failed rule fails cardholder verification. */
    public boolean stopOnFailure() {
        return (cvmCode & 0x40) == 0;
    }

    public boolean isOnlinePin() {
        return method == CvmMethod.ENCIPHERED_PIN_ONLINE;
    }

    public boolean isNoCvmRequired() {
        return method == CvmMethod.NO_CVM_REQUIRED;
    }

    /** Conditions 06..09: the authorised amount (n 12) under or over X or Y. */
    public boolean isAmountConditionMet(byte[] amountAuthorised) {
        long amount = Util.binaryHexCodedDecimalToLong(amountAuthorised);
        switch (conditionCode) {
            case 0x06: return amount < amountX;
            case 0x07: return amount > amountX;
            case 0x08: return amount < amountY;
            case 0x09: return amount > amountY;
            default: return false;
        }
    }
}
