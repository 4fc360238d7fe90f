/*
 * Maps each protocol message type to its four-character wire value. ProtocolValues.fromValue
 * resolves incoming strings such as "Erro" to these constants.
 */
package com.brirara.android;

import unnamed.ValuedEnum;

public enum MessageType implements ValuedEnum {
    A_REQ("AReq"),
    A_RES("ARes"),
    C_REQ("CReq"),
    C_RES("CRes"),
    P_REQ("PReq"),
    P_RES("PRes"),
    R_REQ("RReq"),
    R_RES("RRes"),
    ERROR("Erro");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }
}
