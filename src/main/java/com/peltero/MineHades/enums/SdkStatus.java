package com.peltero.MineHades.enums;

/** State of the SDK as the attestation and heartbeat services judge it. Only SDK_HEALTH lets payments run. */
public enum SdkStatus {
    SDK_HEALTH(0, "SDK is healthy"),
    SDK_NOT_INITILIZED(1, "SDK is not initialized"),
    SDK_NOT_REGISTERED(2, "SDK is not registered"),
    SDK_FUNCTIONAL_FLAW(3, "SDK has a functional flaw"),
    SDK_SECURITY_FLAW(4, "SDK has a security flaw"),
    SDK_UNDER_ATTACKING(5, "SDK is under attack"),
    SDK_UNDER_BLOCKED(6, "SDK is blocked");

    private final int code;
    private final String msg;

    SdkStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
