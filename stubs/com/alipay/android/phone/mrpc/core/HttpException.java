// Stand-in for Alipay's mobile RPC HttpException (outside code, not served): an HTTP failure with
// its status code, which the card gateway handlers read through getCode().
package com.alipay.android.phone.mrpc.core;

public class HttpException extends Exception {
    private final int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
