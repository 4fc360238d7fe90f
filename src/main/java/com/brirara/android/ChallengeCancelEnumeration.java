package com.brirara.android;

import androidx.annotation.NonNull;

/**
 * What initiated the cancellation of the challenge attempt.
 */
public enum ChallengeCancelEnumeration {
    /**
     * Cancel by cardholder.
     */
    CANCEL_BY_CARDHOLDER("01"),

    /**
     * Cancel by 3DS Requestor.
     */
    CANCEL_BY_3DS_REQUESTOR("02"),

    /**
     * Authentication abandoned for the transaction.
     */
    TRANSACTION_ABANDONED("03"),

    /**
     * Transaction timed out at ACS.
     */
    TRANSACTION_TIMED_OUT_AT_ACS("04"),

    /**
     * Transaction error.
     */
    TRANSACTION_ERROR("05"),

    /**
     * Unknown cancellation reason.
     */
    UNKNOWN("06");

    /**
     * Two-digit code for the cancellation reason, from "01" to "06". Each constant has its own
     * code, and getValue returns it in place of the constant name.
     */
    private final String value;

    /**
     * Get code value.
     *
     * @return code value
     */
    public String getValue() {
        return value;
    }

    ChallengeCancelEnumeration(@NonNull final String value) {
        this.value = value;
    }
}
