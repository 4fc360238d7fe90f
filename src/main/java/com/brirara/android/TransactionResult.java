/*
 * Lists the possible end results of a transaction, each with the lowercase string returned by
 * getValue, such as "protocol_error" for PROTOCOL_ERROR.
 */
package com.brirara.android;

import unnamed.ValuedEnum;

/**
 * TransactionResult class declare of Transaction result
 */
public enum TransactionResult implements ValuedEnum {
    AUTHENTICATED("authenticated"),
    NOT_AUTHENTICATED("not_authenticated"),
    CANCELLED("cancelled"),
    PROTOCOL_ERROR("protocol_error"),
    RUNTIME_ERROR("runtime_error"),
    TIMEOUT("timeout");
    private final String value;
    TransactionResult(String value) {
        this.value = value;
    }
    @Override
    public String getValue() {
        return value;
    }
}
