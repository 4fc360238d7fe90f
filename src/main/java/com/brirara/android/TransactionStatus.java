/*
 * Maps each transaction status to its one-letter code, for example CHALLENGE_REQUESTED to "C" and
 * PROOF to "A".
 */
package com.brirara.android;

import unnamed.ValuedEnum;

/**
 * Transaction Status class enum
 */
public enum TransactionStatus implements ValuedEnum {
    AUTHENTICATED("Y"),
    NOT_AUTHENTICATED("N"),
    NOT_AUTHENTICATED_TECHNICAL_OR_OTHER_PROBLEM("U"),
    CHALLENGE_REQUESTED("C"),
    DECOUPLED_AUTHENTICATION("D"),
    REJECTED("R"),
    INFORMATIONAL_ONLY("I"),
    PROOF("A");

    private final String value;

    TransactionStatus(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * Returns true for six of the eight statuses and false only for AUTHENTICATED,
     * NOT_AUTHENTICATED and null, so only the codes Y and N pass as valid for a final challenge
     * response.
     */
    public static boolean isInvalidStatusForFinalCRes(TransactionStatus status) {
        return status== NOT_AUTHENTICATED_TECHNICAL_OR_OTHER_PROBLEM
                || status== CHALLENGE_REQUESTED
                || status== DECOUPLED_AUTHENTICATION
                || status== REJECTED
                || status== INFORMATIONAL_ONLY
                || status== PROOF;
    }
}
